/*
 * Rotates the editor's current bitmap a quarter turn counter-clockwise on click. It builds a new
 * bitmap from the activity's shared bitmap with a rotation matrix, stores it back in the field and
 * shows it in the editor's image view. It does nothing when no bitmap is loaded.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.Vollizen_EditTool.EditActivity;

import tracking.ClickTracker;

public class RotateLeftListener implements View.OnClickListener {

    private final EditActivity activity;

    public RotateLeftListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();

        Matrix matrix = new Matrix();
        // A -90 degree rotation turns the image counter-clockwise. With this matrix, createBitmap
        // swaps the sides, so 400x300 becomes 300x400.
        matrix.postRotate(-90);
        if (activity.bitmap != null) {
            Bitmap rotateBitmap = Bitmap.createBitmap(
                    activity.bitmap,
                    0,
                    0,
                    activity.bitmap.getWidth(),
                    activity.bitmap.getHeight(),
                    matrix,
                    true
            );
            // Replacing the shared field means repeated clicks add up. Four clicks bring the image
            // back to its first orientation.
            activity.bitmap = rotateBitmap;
            activity.binding.imageView.setImageBitmap(
                    activity.bitmap
            );
        }
    }
}
