/*
 * Records the click and closes the dialog; the activity argument is not stored.
 */
package app.photopreview;

import android.content.DialogInterface;

import tracking.ClickTracker;
import com.Preview.ActivityMediaPreview;

/**
 * Listener to execute dismiss dialog
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Takes the activity to match the other dialog listeners but does not use it.
     */
    public DismissDialogListener(ActivityMediaPreview activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClickTracker.track();
        dialog.dismiss();
    }
}
