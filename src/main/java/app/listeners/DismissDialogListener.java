/*
 * Records a view click through ClickTracker.track and then dismisses the Dialog given to the
 * constructor; the activity argument is not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.Vollizen_EditTool.Activity_CopyMove;

import tracking.ClickTracker;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Activity_CopyMove activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        this.dialog.dismiss();
    }
}
