/*
 * Shares a list of media items through the system chooser. A single item is sent with ACTION_SEND
 * and its own MIME type; any other count is sent with ACTION_SEND_MULTIPLE and a wildcard type.
 * URIs come from MediaUtils.getShareableUri, and the receiving app is granted read access. A
 * failure to start the chooser ends in a toast instead of an exception.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.TransactionTooLargeException;

import com.Vollizen_EditTool.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.MediaItem;
import task.BackgroundTask;

public class ShareMultipleAction implements BackgroundTask {
    public final ArrayList<MediaItem> mediaList;
    public final Activity activity;

    public ShareMultipleAction(ArrayList<MediaItem> arrayList, Activity activity) {
        this.mediaList = arrayList;
        this.activity = activity;
    }


    @Override
    public void execute() {
        // One item keeps its exact MIME type. An empty list takes the multi-item branch and shares
        // an empty stream list.
        if (mediaList.size() == 1) {
            Uri shareableUri = MediaUtils.getShareableUri(this.mediaList.get(0), this.activity);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, shareableUri);
            intent.setType(MediaUtils.getMimeType(this.mediaList.get(0), this.activity));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                this.activity.startActivity(Intent.createChooser(intent, this.activity.getResources().getString(R.string.share)));
            } catch (Exception e) {
                // A TransactionTooLargeException cause means the intent was too big to pass to the
                // system. It gets the size-limit message, and any other failure gets a generic
                // one.
                if (e.getCause() instanceof TransactionTooLargeException) {
                    MediaUtils.showToast(this.activity, this.activity.getResources().getString(R.string.max_limit_reach));
                } else {
                    MediaUtils.showToast(this.activity, "Share Failed.");
                }
            }
        } else {
            ArrayList uris = new ArrayList<>();
            Iterator it = this.mediaList.iterator();
            while (it.hasNext()) {
                // If an item's URI cannot be resolved, null is added to the list after
                // getShareableUri shows its own toast.
                uris.add(MediaUtils.getShareableUri((MediaItem) it.next(), this.activity));
            }
            Intent multipleIntent = new Intent();
            multipleIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            multipleIntent.setType("*/*");
            multipleIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            multipleIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                this.activity.startActivity(Intent.createChooser(multipleIntent, this.activity.getResources().getString(R.string.share)));
            } catch (RuntimeException error) {
                if (error.getCause() instanceof TransactionTooLargeException) {
                    MediaUtils.showToast(this.activity, this.activity.getResources().getString(R.string.max_limit_reach));
                } else {
                    MediaUtils.showToast(this.activity, "Share Failed.");
                }
            }
        }
    }
}
