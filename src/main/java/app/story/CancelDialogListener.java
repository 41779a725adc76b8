/*
 * Records the click, then dismisses the dialog with no other effect; the passed fragment is never
 * stored.
 */
package app.story;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(SavedStoryFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tracking.ClickTracker.track();
        dialog.dismiss();
    }
}
