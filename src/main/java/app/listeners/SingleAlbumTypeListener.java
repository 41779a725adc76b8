/*
 * Applies the choice made in a grouping dialog to a single-album screen: the checked radio buttons
 * become albumActivity.groupMediaType, which is saved as "alb_group_media_type". The shared static
 * ActivityHomeAlbum.mediaList is then regrouped through MediaUtils.groupMedia. The result is
 * published both as ActivityHomeAlbum.groupedMedia and as the adapter's items before the screen
 * redraws and the dialog closes.
 */
package app.listeners;

import android.content.DialogInterface;

import com.Vollizen_EditTool.ActivityHomeAlbum;
import com.Vollizen_EditTool.Activity_Single_AlbumData;

import java.util.ArrayList;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.ui.binding.GroupTypeDialogBinding;
import tracking.ClickTracker;

public class SingleAlbumTypeListener implements DialogInterface.OnClickListener {

    public final Activity_Single_AlbumData albumActivity;
    public final GroupTypeDialogBinding dialogViews;

    public SingleAlbumTypeListener(Activity_Single_AlbumData albumActivity, GroupTypeDialogBinding dialogViews) {
        this.albumActivity = albumActivity;
        this.dialogViews = dialogViews;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClickTracker.track();
        // Unlike the home sort dialog, there is no default: when none of these options is checked,
        // groupMediaType keeps its previous value, including any 1024 bit it already had.
        if (dialogViews.typeGroup.getCheckedRadioButtonId() == dialogViews.typeOption1.getId()) {
            albumActivity.groupMediaType = 1;
        } else if (dialogViews.typeGroup.getCheckedRadioButtonId() == dialogViews.typeOption2.getId()) {
            albumActivity.groupMediaType = 2;
        } else if (dialogViews.typeGroup.getCheckedRadioButtonId() == dialogViews.typeOption64.getId()) {
            albumActivity.groupMediaType = 64;
        } else if (dialogViews.typeGroup.getCheckedRadioButtonId() == dialogViews.typeOption4.getId()) {
            albumActivity.groupMediaType = 4;
        } else if (dialogViews.typeGroup.getCheckedRadioButtonId() == dialogViews.typeOption128.getId()) {
            albumActivity.groupMediaType = 128;
        } else if (dialogViews.typeGroup.getCheckedRadioButtonId() == dialogViews.typeOption8.getId()) {
            albumActivity.groupMediaType = 8;
        } else if (dialogViews.typeGroup.getCheckedRadioButtonId() == dialogViews.typeOption16.getId()) {
            albumActivity.groupMediaType = 16;
        }
        if (dialogViews.flagGroup.getCheckedRadioButtonId() == dialogViews.flagOption1024.getId()) {
            int i = albumActivity.groupMediaType;
            // The flag is OR-ed onto the chosen type, so option 4 with the flag gives 4 | 1024 =
            // 1028.
            albumActivity.groupMediaType = i | 1024;
        }
        AppPrefs.putIntPref(albumActivity, "alb_group_media_type", albumActivity.groupMediaType);
        AppPrefs.analyticsEnabled = true;
        // groupMedia is called after groupMediaType has been updated and saved. The returned list
        // is assigned to both the static field and the adapter, so both refer to the same
        // ArrayList until one is reassigned.
        ArrayList backupData = MediaUtils.groupMedia(ActivityHomeAlbum.mediaList, albumActivity);
        ActivityHomeAlbum.groupedMedia = backupData;
        albumActivity.mediaAdapter.items = backupData;
        // The adapter is notified before refreshMedia runs, since its items were replaced
        // wholesale.
        albumActivity.mediaAdapter.notifyDataSetChanged();
        albumActivity.refreshMedia();
        dialog.dismiss();
    }
}
