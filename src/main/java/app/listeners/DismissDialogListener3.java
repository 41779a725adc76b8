package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.Vollizen_EditTool.EditActivity;

import tracking.ClickTracker;

/**
 * Closes the dialog it was created with, after tracking the click.
 */
public class DismissDialogListener3 implements View.OnClickListener {

    private final Dialog dialog;

    public DismissDialogListener3(EditActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track();

        dialog.dismiss();
    }
}
