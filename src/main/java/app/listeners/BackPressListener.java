/*
 * Click handler that makes a view act like the back key by calling the edit activity's
 * onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.EditActivity;

public class BackPressListener implements View.OnClickListener {
    public final EditActivity activity;

    public BackPressListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
