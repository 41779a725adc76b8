/*
 * Saves the edit activity's current bitmap as a full-quality JPEG and then closes the editor. It
 * shows a non-cancelable progress dialog and builds a name from the stored file name with a ~1
 * suffix. The folder is GalleryEdit in Downloads at API level R and later, otherwise the stored
 * parent folder. The suffix is bumped until the name is free, then the file is written and
 * media-scanned. After a short delay it shows the outcome, hides the progress, cleans the cache
 * and finishes the activity.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.cache.CacheCleaner;
import app.gallery.PrefsHelper;
import tracking.ClickTracker;
import com.Vollizen_EditTool.EditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Objects;

public class SaveImageListener implements View.OnClickListener {
    public final EditActivity activity;

    public SaveImageListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();

        EditActivity activity = this.activity;
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Processing...");
        activity.progressDialog.setProgressStyle(4);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

        Context context = activity.getApplicationContext();
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/GalleryEdit";

        PrefsHelper prefsHelper = new PrefsHelper(context);
        Bitmap bitmap = this.activity.bitmap;
        Objects.requireNonNull(prefsHelper);
        // Needs a stored file_name: when absent, getString returns null and toString throws
        // NullPointerException.
        String fileName = PrefsHelper.preferences.getString("file_name", null).toString();

        // The extension keeps its dot, so photo.jpg gives .jpg. With no dot, lastIndexOf returns
        // -1 and substring throws.
        String ext = fileName.substring(fileName.lastIndexOf("."));

        // Strips from the last dot only when the first dot is past index 0: photo.jpg becomes
        // photo, then photo~1.
        if (fileName.indexOf(".") > 0)
            fileName = fileName.substring(0, fileName.lastIndexOf("."));

        fileName += "~1";

        String filePath;
        // At R and later the folder is created when missing. On older versions the image goes into
        // the stored parent folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File dir = new File(baseDir, "GalleryEdit");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            filePath = root;
        } else {
            Objects.requireNonNull(prefsHelper);
            filePath = PrefsHelper.preferences.getString("file_parent", null);
        }

        File file = new File(filePath + "/" + fileName + ext);
        file.setLastModified(Calendar.getInstance().getTimeInMillis());

        // Bump the "~N" suffix until the name is free
        if (file.exists()) {
            // Only the last character is bumped: "photo~1.jpg" becomes "photo~2.jpg", then
            // "photo~3.jpg", until a free name is found. Candidates use the same folder.
            char lastChar = fileName.charAt(fileName.length() - 1);
            // Each pass adds one to a char, so after ~9 the next candidate is ~: rather than ~10.
            do {
                lastChar++;
                Objects.requireNonNull(prefsHelper);
                file = new File(filePath + "/" + fileName.substring(0, fileName.lastIndexOf("~")) + "~" + lastChar + ext);
            } while (file.exists());
        }

        boolean saved = false;
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 asks for the least JPEG compression. The scan registers the new file
            // with the media store so galleries list it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            saved = true;
        } catch (Exception e) {
            Log.e("SI", "showLog: File not found: " + e.getMessage());
        }

        // A success waits 1000 ms and a failure 700 ms before the toast and the close.
        long delay;
        final boolean success;
        if (saved) {
            delay = 1000;
            success = true;
        } else {
            delay = 700;
            success = false;
        }

        // Posting to the main looper runs the toast, the progress hide and finish on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    Toast.makeText(activity, "Image saved.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                }
                activity.hideProgress();

                CacheCleaner.clean(activity);
                // The editor finishes after both outcomes, so a failed save still closes the
                // screen.
                activity.finish();
            }
        }, delay);
    }
}
