/*
 * Click handler that confirms a crop. It reads the cropped bitmap from the crop view, makes it the
 * edit activity's current bitmap, shows it and closes the crop dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import tracking.ClickTracker;
import app.ui.binding.CropBinding;
import com.Vollizen_EditTool.EditActivity;

import java.util.Objects;

public final class CropConfirmListener implements View.OnClickListener {
    public final EditActivity editActivity;
    public final CropBinding cropper;
    public final Dialog dialog;

    public CropConfirmListener(EditActivity editActivity, CropBinding cropper, Dialog dialog) {
        this.editActivity = editActivity;
        this.cropper = cropper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EditActivity editActivity = this.editActivity;
        CropBinding cropper = this.cropper;
        Dialog dialog = this.dialog;
        // Fails fast with NullPointerException on a null activity, before tracking or cropping. No
        // exception is caught here, so a throwing crop leaves the dialog open.
        Objects.requireNonNull(editActivity);
        ClickTracker.track();

        Bitmap croppedImage = cropper.cropImage.getCroppedImage();
        editActivity.bitmap = croppedImage;
        editActivity.binding.imageView.setImageBitmap(croppedImage);

        dialog.dismiss();
    }
}
