/*
 * Opens a full-screen crop dialog for the editor's current bitmap. It inflates the crop layout,
 * finds each required child view and packs them into a crop binding. It then shows the bitmap in
 * the crop view and wires the back row to dismiss the dialog and the save row to a confirm
 * listener that gets the binding and the dialog. If any required view is absent, no dialog is
 * shown and a NullPointerException names that view's resource.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Vollizen_EditTool.EditActivity;
import com.Vollizen_EditTool.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import tracking.ClickTracker;
import util.ViewFinder;
import app.ui.binding.CropBinding;

public class OpenCropDialogListener implements View.OnClickListener {

    private final EditActivity activity;

    public OpenCropDialogListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();

        // The dialog uses the app theme style, and the inflated root is not attached to a parent
        // at this point.
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        View root = activity.getLayoutInflater().inflate(R.layout.view_crop_image, null, false);

        // Look up every child view of the layout; the first missing one is reported by its resource name
        int missingId;
        // Each lookup sets missingId first, so breaking out of this block leaves the id of the
        // first view not found. Each cast throws ClassCastException if the view has another type.
        missingViews:
        {
            missingId = R.id.cropImageView;
            CropImageView cropImageView = (CropImageView) ViewFinder.findView(root, R.id.cropImageView);
            if (cropImageView == null) {
                break missingViews;
            }
            missingId = R.id.image_Back;
            ImageView imageBack = (ImageView) ViewFinder.findView(root, R.id.image_Back);
            if (imageBack == null) {
                break missingViews;
            }
            missingId = R.id.image_done;
            ImageView imageDone = (ImageView) ViewFinder.findView(root, R.id.image_done);
            if (imageDone == null) {
                break missingViews;
            }
            missingId = R.id.ly_crop_back;
            LinearLayout linearBack = (LinearLayout) ViewFinder.findView(root, R.id.ly_crop_back);
            if (linearBack == null) {
                break missingViews;
            }
            missingId = R.id.ly_crop_save;
            LinearLayout linearSave = (LinearLayout) ViewFinder.findView(root, R.id.ly_crop_save);
            if (linearSave == null) {
                break missingViews;
            }
            missingId = R.id.ly_view;
            View lyView = ViewFinder.findView(root, R.id.ly_view);
            if (lyView == null) {
                break missingViews;
            }
            missingId = R.id.rly_top_view;
            LinearLayout topView = (LinearLayout) ViewFinder.findView(root, R.id.rly_top_view);
            if (topView == null) {
                break missingViews;
            }

            // Casting the root to LinearLayout requires the layout's top element to be a
            // LinearLayout.
            LinearLayout rootLayout = (LinearLayout) root;
            final CropBinding binding = new CropBinding(rootLayout, cropImageView, imageBack, imageDone,
                    linearBack, linearSave, lyView, topView);
            dialog.setContentView(rootLayout);
            // A transparent window background means only the layout's own drawing is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);

            // The crop view starts from the editor's shared bitmap as it is at the moment of the
            // click.
            cropImageView.setImageBitmap(activity.bitmap);

            // Both click listeners are set before show(), so the rows respond as soon as the
            // dialog appears.
            linearBack.setOnClickListener(new DismissOnClickListener(activity, dialog));
            linearSave.setOnClickListener(new CropConfirmListener(activity, binding, dialog));
            dialog.show();
            // The return skips the throw below, so the throw is reached only through a break.
            return;
        }
        // getResourceName turns the saved id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }
}
