/*
 * Rotates the editor's current bitmap a quarter turn clockwise on click. It builds a new bitmap
 * from the activity's shared bitmap with a rotation matrix, saves it back in the field and updates
 * the editor's image view. When there is no bitmap, the click has no effect.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.Vollizen_EditTool.EditActivity;

import tracking.ClickTracker;

public class RotateRightListener implements View.OnClickListener {

    private final EditActivity activity;

    public RotateRightListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();

        Matrix matrix = new Matrix();
        // Rotating by +90 degrees turns the image clockwise. The new bitmap's width and height are
        // swapped, so 1080x720 becomes 720x1080.
        matrix.postRotate(90);
        if (activity.bitmap != null) {
            Bitmap bitmap = Bitmap.createBitmap(
                    activity.bitmap,
                    0,
                    0,
                    activity.bitmap.getWidth(),
                    activity.bitmap.getHeight(),
                    matrix,
                    true
            );
            // The rotated copy replaces the shared bitmap, so each click rotates the last result.
            activity.bitmap = bitmap;
            activity.binding.imageView.setImageBitmap(
                    activity.bitmap
            );
        }
    }
}
