/*
 * Opens a chooser for ACTION_ATTACH_DATA with the item's shareable URI and its MIME type from
 * MediaUtils. The chosen app is granted read access to that URI.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.Vollizen_EditTool.R;

import app.model.MediaItem;
import task.BackgroundTask;

public class SetAsAction implements BackgroundTask {
    public final MediaItem media;
    public final Activity activity;

    public SetAsAction(MediaItem mediaItem, Activity activity) {
        this.media = mediaItem;
        this.activity = activity;
    }


    @Override
    public void execute() {
        Uri shareableUri = MediaUtils.getShareableUri(media, activity);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_ATTACH_DATA);
        intent.setDataAndType(shareableUri, MediaUtils.getMimeType(media, activity));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 258 lets the activity's onActivityResult recognise the result of this
        // chooser.
        activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.setas)), 258);
    }
}
