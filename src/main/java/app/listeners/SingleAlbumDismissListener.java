/*
 * Dialog button handler for the single-album screen that records the click via ClickTracker.track,
 * then dismisses the dialog that reported it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.Vollizen_EditTool.Activity_Single_AlbumData;

import tracking.ClickTracker;

public class SingleAlbumDismissListener implements DialogInterface.OnClickListener {

    public SingleAlbumDismissListener(Activity_Single_AlbumData activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClickTracker.track();
        dialog.dismiss();
    }
}
