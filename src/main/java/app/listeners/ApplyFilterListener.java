/*
 * Click handler for the filter dialog. It takes the filtered bitmap from the dialog's filter view,
 * stores it as the edit activity's current bitmap and shows it in the activity's image view.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import tracking.ClickTracker;
import app.ui.binding.FilterDialogBinding;
import com.Vollizen_EditTool.EditActivity;

public class ApplyFilterListener implements View.OnClickListener {
    public final EditActivity activity;
    public final FilterDialogBinding filterHolder;
    public final Dialog dialog;

    public ApplyFilterListener(EditActivity activity, FilterDialogBinding holder, Dialog dialog) {
        this.activity = activity;
        this.filterHolder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        try {
            // The bitmap is stored on the activity, not only shown, because the save and crop
            // handlers read the activity's bitmap field.
            this.activity.bitmap = this.filterHolder.filterView.getFilteredBitmap();
            this.activity.binding.imageView.setImageBitmap(this.activity.bitmap);
        } catch (Exception e) {
            Toast.makeText(this.activity, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
        }
        // The dialog closes whether or not the filter was applied; a failure is told in a toast.
        this.dialog.dismiss();
    }
}
