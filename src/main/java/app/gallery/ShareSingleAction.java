/*
 * Shares one media item with ACTION_SEND through the system chooser, using the URI and MIME type
 * from MediaUtils and granting the receiver read access. If the URI cannot be resolved, the stream
 * extra is null.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.TransactionTooLargeException;

import com.Vollizen_EditTool.R;

import app.model.MediaItem;
import task.BackgroundTask;

public class ShareSingleAction implements BackgroundTask {

    public final MediaItem media;
    public final Activity activity;

    public ShareSingleAction(MediaItem mediaItem, Activity context) {
        this.media = mediaItem;
        this.activity = context;
    }

    @Override
    public void execute() {
        Uri shareableUri = MediaUtils.getShareableUri(this.media, this.activity);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, shareableUri);
        intent.setType(MediaUtils.getMimeType(this.media, this.activity));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            this.activity.startActivity(Intent.createChooser(intent, this.activity.getResources().getString(R.string.share)));
        } catch (RuntimeException e) {
            if (e.getCause() instanceof TransactionTooLargeException) {
                MediaUtils.showToast(this.activity, this.activity.getResources().getString(R.string.max_limit_reach));
            } else {
                MediaUtils.showToast(this.activity, "Share Failed.");
            }
        }
    }
}
