package app.photopreview;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.widget.Toast;

import app.gallery.MediaUtils;
import app.model.MediaItem;
import com.Preview.ActivityMediaPreview;
import com.bumptech.glide.load.DataSource;
import imageload.LoadListener;
import loaderror.LoadFailure;
import loadtarget.LoadTarget;
import printing.BitmapPrinter;

/**
 * Listener to trigger print after glide load bitmap successfully
 */
public class PrintBitmapListener implements LoadListener {
    public final MediaItem item;
    public final ProgressDialog progressDialog;
    public final BitmapPrinter printHelper;
    public final ActivityMediaPreview preview;

    public PrintBitmapListener(ActivityMediaPreview activity, ProgressDialog progressDialog, BitmapPrinter printHelper, MediaItem item) {
        this.preview = activity;
        this.progressDialog = progressDialog;
        this.printHelper = printHelper;
        this.item = item;
    }

    /**
     * Closes the progress dialog if there is one and shows a short toast.
     */
    @Override
    public boolean onLoadFailed(LoadFailure error, Object model, LoadTarget target, boolean b) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(preview, "Fail Bitmap create", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public boolean onLoaded(Object o, Object model, LoadTarget target, DataSource dataSource, boolean b) {
        Bitmap bitmap = (Bitmap) o;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (bitmap != null) {
            BitmapPrinter helper = printHelper;
            // The job name is the file name taken from item.path.
            String jobName = MediaUtils.getFileName(item.path);

            // "print" is the value of Context.PRINT_SERVICE, so this yields the PrintManager.
            PrintManager printManager = (PrintManager) helper.context.getSystemService("print");

            PrintAttributes.MediaSize mediaSize;
            // Square bitmaps count as portrait: 1000x1000 picks UNKNOWN_PORTRAIT, and 1200x800
            // picks UNKNOWN_LANDSCAPE.
            if (bitmap.getWidth() <= bitmap.getHeight()) {
                mediaSize = PrintAttributes.MediaSize.UNKNOWN_PORTRAIT;
            } else
                mediaSize = PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE;

            PrintAttributes attributes;

            PrintAttributes.Builder builder = new PrintAttributes.Builder().setMediaSize(mediaSize);
            // Color mode is always set to color, whatever the bitmap holds.
            builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);
            attributes = builder.build();
            // The adapter is an inner class bound to helper and takes helper.scaleMode.
            printManager.print(jobName, helper.new BitmapAdapter(jobName, helper.scaleMode, bitmap, null), attributes);
        }
        return false;
    }

}
