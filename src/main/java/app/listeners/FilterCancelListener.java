/*
 * Cancel button for a dialog opened from EditActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.Vollizen_EditTool.EditActivity;

import tracking.ClickTracker;

/**
 * Closes the dialog it was created with, after tracking the click.
 */
public class FilterCancelListener implements View.OnClickListener {

    /**
     * Set once at construction; every click dismisses this same dialog.
     */
    private final Dialog dialog;

    public FilterCancelListener(EditActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track();

        dialog.dismiss();
    }
}
