/*
 * Handles the confirm button of the delete dialog for the item on screen. Directories and items of
 * type 0 are skipped. On Android R and later, deletion goes through the system's MediaStore delete
 * request. On older versions the path is hidden right away and the file is deleted by a background
 * DeleteCallback. The dialog is dismissed in every case.
 */
package app.photopreview;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.gallery.MediaUtils;
import app.model.MediaItem;
import tracking.ClickTracker;
import com.Preview.ActivityMediaPreview;

import java.io.File;
import java.util.ArrayList;

public class DeleteItemClickListener implements DialogInterface.OnClickListener {
    public final ActivityMediaPreview activity;

    public DeleteItemClickListener(ActivityMediaPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClickTracker.track();
        MediaItem item = activity.getCurrentItem();
        if (item != null) {
            File file = new File(item.path);
            if (!file.isDirectory() && (item.type != 0)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ArrayList<Uri> uriList = new ArrayList<>();
                    Uri uri = MediaUtils.getFileUri(item, activity);
                    // If no content Uri is found, the request is still sent with an empty list.
                    if (uri != null) {
                        uriList.add(uri);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        PendingIntent editPendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), uriList);
                        try {
                            // The user's answer returns to the activity's onActivityResult under
                            // request code 228.
                            activity.startIntentSenderForResult(editPendingIntent.getIntentSender(), 228, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException e) {
                            // A failed launch is only printed, so nothing is deleted and nothing
                            // is reported to the user.
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Remember the path to exclude it from being included in media view
                    String filePath = item.path;
                    // The path is added before the task starts, so the list filter drops the item
                    // at once; DeleteCallback removes it again on failure.
                    activity.deletedPaths.add(filePath);
                    MediaUtils.runAsync(new DeleteCallback(activity, item, filePath));
                }
            }
        }

        // This runs whether or not a delete was started, including when there is no current item.
        dialog.dismiss();
    }
}
