/*
 * Dialog button handler that records the click with ClickTracker.track and dismisses whichever
 * dialog delivered it; it holds no reference to the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.Vollizen_EditTool.ActivityHomeAlbum;

import tracking.ClickTracker;

public class HomeDialogDismissListener implements DialogInterface.OnClickListener {

    public HomeDialogDismissListener(ActivityHomeAlbum album) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClickTracker.track();
        dialog.dismiss();
    }
}
