/*
 * Glide listener for a print request: when the bitmap loads, it closes the progress dialog and
 * sends the bitmap to the system print service under the item's file name; on failure it closes
 * the dialog and shows a toast.
 */
package app.photopreview;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.print.PrintHelper;

import app.gallery.MediaUtils;
import app.model.MediaItem;
import com.Preview.ActivityMediaPreview;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Listener to trigger print after glide load bitmap successfully
 */
public class PrintBitmapListener implements RequestListener<Bitmap> {
    public final MediaItem item;
    /**
     * May be null; both callbacks check before dismissing it.
     */
    public final ProgressDialog progressDialog;
    /**
     * Must not be null when a non-null bitmap arrives, since it is used without a check.
     */
    public final PrintHelper printHelper;
    public final ActivityMediaPreview preview;

    public PrintBitmapListener(ActivityMediaPreview activity, ProgressDialog progressDialog, PrintHelper printHelper, MediaItem item) {
        this.preview = activity;
        this.progressDialog = progressDialog;
        this.printHelper = printHelper;
        this.item = item;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean b) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(preview, "Fail Bitmap create", Toast.LENGTH_SHORT).show();
        // False tells Glide the failure was not handled here, so the target still gets its own
        // failure callback.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap o, Object model, Target<Bitmap> target, DataSource dataSource, boolean b) {
        Bitmap bitmap = o;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A null bitmap skips printing, with no message to the user.
        if (bitmap != null) {
            PrintHelper helper = printHelper;
            // The print job is named after the file name taken from the item's path.
            String jobName = MediaUtils.getFileName(item.path);

            helper.printBitmap(jobName, bitmap);
        }
        // False lets Glide still deliver the bitmap to the target as usual.
        return false;
    }

}
