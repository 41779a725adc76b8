/*
 * Mirrors the editor's current bitmap top to bottom on click. It builds a flipped copy of the
 * activity's shared bitmap with a matrix, puts that copy back into the field and shows it in the
 * editor's image view. When no bitmap is loaded nothing changes.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.Vollizen_EditTool.EditActivity;

import tracking.ClickTracker;

public class FlipVerticalListener implements View.OnClickListener {

    private final EditActivity activity;

    public FlipVerticalListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tracker is called on every click, including clicks with no bitmap.
        ClickTracker.track();

        Matrix matrix = new Matrix();
        // A y scale of -1 flips rows and keeps columns as they are.
        matrix.setScale(1f, -1f);
        if (activity.bitmap != null) {
            matrix.postTranslate(0.0f, (float) activity.bitmap.getHeight());
            Bitmap flipBitmap = Bitmap.createBitmap(
                    activity.bitmap,
                    0,
                    0,
                    activity.bitmap.getWidth(),
                    activity.bitmap.getHeight(),
                    matrix,
                    true
            );
            // The flipped copy replaces the shared bitmap, so the next edit starts from it.
            activity.bitmap = flipBitmap;
            activity.binding.imageView.setImageBitmap(
                    activity.bitmap
            );
        }
    }
}
