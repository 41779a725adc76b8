/*
 * Background step of a delete. If the file is removed, it sets two app flags and refreshes the
 * pager on the UI thread. If not, it takes the path out of deletedPaths so the item is listed
 * again.
 */
package app.photopreview;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;
import app.model.MediaItem;
import task.BackgroundTask;
import com.Preview.ActivityMediaPreview;

import java.util.ArrayList;

public class DeleteCallback implements BackgroundTask {
    public final ActivityMediaPreview preview;
    public final MediaItem item;
    public final String path;

    public DeleteCallback(ActivityMediaPreview activity, MediaItem item, String path) {
        this.preview = activity;
        this.item = item;
        this.path = path;
    }

    @Override
    public void execute() {
        if (MediaUtils.deleteMedia(item, preview)) {
            // Both static flags are set to TRUE in one assignment.
            AppPrefs.firstLaunch = AppPrefs.adsEnabled = Boolean.TRUE;
            ArrayList<MediaItem> items = preview.mediaList;
            // The refresh touches views, so it is posted to the UI thread rather than run here.
            preview.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ActivityMediaPreview.updateMediaList(preview, items, true);
                }
            });
        } else {
            // Not deleted, restore the file path
            preview.deletedPaths.remove(path);
        }
    }
}
