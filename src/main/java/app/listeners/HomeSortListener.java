/*
 * Handles a click on the album sort dialog. The checked radio buttons become an integer code,
 * which is saved as "alb_sort_type"; then the albums are refreshed and the dialog is dismissed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.Vollizen_EditTool.ActivityHomeAlbum;

import app.gallery.AppPrefs;
import app.ui.binding.SortDialogBinding;
import tracking.ClickTracker;

public class HomeSortListener implements DialogInterface.OnClickListener {

    public final ActivityHomeAlbum album;
    public final SortDialogBinding dialogViews;

    public HomeSortListener(ActivityHomeAlbum album, SortDialogBinding dialogViews) {
        this.album = album;
        this.dialogViews = dialogViews;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClickTracker.track();
        // Stays 0 when none of the listed sort options is checked; a checked option gives 1, 2, 4
        // or 16.
        int sortType = 0;
        if (dialogViews.sortGroup.getCheckedRadioButtonId() == dialogViews.sortOption1.getId()) {
            sortType = 1;
        } else if (dialogViews.sortGroup.getCheckedRadioButtonId() == dialogViews.sortOption2.getId()) {
            sortType = 2;
        } else if (dialogViews.sortGroup.getCheckedRadioButtonId() == dialogViews.sortOption4.getId()) {
            sortType = 4;
        } else if (dialogViews.sortGroup.getCheckedRadioButtonId() == dialogViews.sortOption16.getId()) {
            sortType = 16;
        }
        if (dialogViews.orderGroup.getCheckedRadioButtonId() == dialogViews.orderFlagOption.getId()) {
            // Bit 8 marks the order option, so option 2 with the order flag gives 2 | 8 = 10.
            sortType |= 8;
        }
        // The code is stored before refreshAlbums is called, so it is already persisted when the
        // refresh runs.
        AppPrefs.putIntPref(album, "alb_sort_type", sortType);
        album.refreshAlbums();
        dialog.dismiss();
    }
}
