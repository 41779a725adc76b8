/*
 * Dismisses the dialog without deleting anything, after recording the click; the constructor
 * ignores its fragment argument.
 */
package app.story;

import android.content.DialogInterface;

public class CancelDeleteListener implements DialogInterface.OnClickListener {


    public CancelDeleteListener(SavedStoryFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tracking.ClickTracker.track();
        dialog.dismiss();
    }
}
