/*
 * Runnable that refreshes the preview with a given list when it runs.
 */
package app.photopreview;

import app.model.MediaItem;
import com.Preview.ActivityMediaPreview;

import java.util.ArrayList;

public class RefreshMediaRunnable implements Runnable {
    public final ArrayList<MediaItem> list;
    public final ActivityMediaPreview activity;

    public RefreshMediaRunnable(ActivityMediaPreview activity, ArrayList<MediaItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        // Passes true, as DeleteCallback does after a delete, while the layout listener passes
        // false.
        ActivityMediaPreview.updateMediaList(activity, list, true);
    }
}
