/*
 * Dialog button handler that records the click and closes the dialog; the activity passed in is
 * not kept.
 */
package app.photopreview;

import android.content.DialogInterface;

import tracking.ClickTracker;
import com.Preview.ActivityMediaPreview;

public class ConfirmDismissListener implements DialogInterface.OnClickListener {

    public ConfirmDismissListener(ActivityMediaPreview activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClickTracker.track();
        dialog.dismiss();
    }
}
