/*
 * Mirrors the editor's current bitmap left to right on click. It builds a transform matrix, makes
 * a new bitmap from the activity's shared bitmap field, stores that back in the field and shows it
 * in the editor's image view. A missing bitmap makes the click do nothing.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.Vollizen_EditTool.EditActivity;

import tracking.ClickTracker;

public class FlipHorizontalListener implements View.OnClickListener {

    private final EditActivity activity;

    public FlipHorizontalListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tracker runs before the null check, so it is called on every click, even when there
        // is no bitmap.
        ClickTracker.track();

        Matrix matrix = new Matrix();
        // An x scale of -1 swaps left and right and leaves y unchanged.
        matrix.setScale(-1f, 1f);
        if (activity.bitmap != null) {
            matrix.postTranslate((float) activity.bitmap.getWidth(), 0.0f);
            matrix.postTranslate(0.0f, (float) activity.bitmap.getHeight());
            // The final true turns on filtering while pixels are resampled through the matrix.
            Bitmap flipBitmap = Bitmap.createBitmap(
                    activity.bitmap,
                    0,
                    0,
                    activity.bitmap.getWidth(),
                    activity.bitmap.getHeight(),
                    matrix,
                    true
            );
            // The field is replaced before the view is updated, so later edits work on the flipped
            // image.
            activity.bitmap = flipBitmap;
            activity.binding.imageView.setImageBitmap(
                    activity.bitmap
            );
        }
    }
}
