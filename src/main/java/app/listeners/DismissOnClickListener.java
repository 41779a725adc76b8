/*
 * Click handler that records the click and closes the given dialog. The edit activity passed to
 * the constructor is not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import tracking.ClickTracker;
import com.Vollizen_EditTool.EditActivity;

public class DismissOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissOnClickListener(EditActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        this.dialog.dismiss();
    }
}
