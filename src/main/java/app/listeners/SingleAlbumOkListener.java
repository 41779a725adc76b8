/*
 * Tracks the click with ClickTracker.track, then closes the dialog passed to onClick; the
 * constructor keeps no reference to the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.Vollizen_EditTool.Activity_Single_AlbumData;

import tracking.ClickTracker;

public class SingleAlbumOkListener implements DialogInterface.OnClickListener {

    public SingleAlbumOkListener(Activity_Single_AlbumData activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClickTracker.track();
        dialog.dismiss();
    }
}
