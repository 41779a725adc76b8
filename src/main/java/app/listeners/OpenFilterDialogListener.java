/*
 * Opens a full-screen filter dialog for the editor's current bitmap. It inflates the filter
 * layout, finds each required child view and bundles them into a filter binding. The activity then
 * loads the bitmap into a GPU image view and sets up the filter tabs from that binding. The
 * binding's cancel and save views are wired to a cancel listener and an apply listener. If a
 * required view is absent, a NullPointerException naming it is thrown and no dialog appears.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Vollizen_EditTool.EditActivity;
import com.Vollizen_EditTool.R;
import com.google.android.material.tabs.TabLayout;

import tracking.ClickTracker;
import util.ViewFinder;
import app.ui.binding.FilterDialogBinding;
import app.gallery.MediaUtils;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class OpenFilterDialogListener implements View.OnClickListener {

    private final EditActivity activity;

    public OpenFilterDialogListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track();

        // The dialog takes the app theme. The layout is inflated without a parent, and the dialog
        // becomes its parent below.
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        View root = activity.getLayoutInflater().inflate(
                R.layout.view_image_filter,
                null,
                false
        );

        // Look up every child view of the layout; the first missing one is reported by its resource name
        int missingId;
        // missingId is set before each lookup, so a break leaves it holding the first view not
        // found. A view of the wrong type fails at its cast with ClassCastException instead.
        missingViews:
        {
            missingId = R.id.coordinator_layout;
            LinearLayout coordinatorLayout = (LinearLayout) ViewFinder.findView(root, R.id.coordinator_layout);
            if (coordinatorLayout == null) {
                break missingViews;
            }
            missingId = R.id.image_Back;
            ImageView imageBack = (ImageView) ViewFinder.findView(root, R.id.image_Back);
            if (imageBack == null) {
                break missingViews;
            }
            missingId = R.id.imageFilter;
            GPUImageView imageFilter = (GPUImageView) ViewFinder.findView(root, R.id.imageFilter);
            if (imageFilter == null) {
                break missingViews;
            }
            missingId = R.id.image_finalsave;
            ImageView imageFinalSave = (ImageView) ViewFinder.findView(root, R.id.image_finalsave);
            if (imageFinalSave == null) {
                break missingViews;
            }
            missingId = R.id.ly_crop_save;
            LinearLayout lyCropSave = (LinearLayout) ViewFinder.findView(root, R.id.ly_crop_save);
            if (lyCropSave == null) {
                break missingViews;
            }
            missingId = R.id.ly_filter_cancle;
            LinearLayout lyFilterCancle = (LinearLayout) ViewFinder.findView(root, R.id.ly_filter_cancle);
            if (lyFilterCancle == null) {
                break missingViews;
            }
            missingId = R.id.ly_view;
            View lyView = ViewFinder.findView(root, R.id.ly_view);
            if (lyView == null) {
                break missingViews;
            }
            missingId = R.id.lyfilterActionBar;
            LinearLayout lyFilterActionBar = (LinearLayout) ViewFinder.findView(root, R.id.lyfilterActionBar);
            if (lyFilterActionBar == null) {
                break missingViews;
            }
            missingId = R.id.rlFilterView;
            RelativeLayout rlFilterView = (RelativeLayout) ViewFinder.findView(root, R.id.rlFilterView);
            if (rlFilterView == null) {
                break missingViews;
            }
            // The tab layout is checked last, and the dialog is built only once all ten views are
            // present.
            missingId = R.id.tabFilter;
            TabLayout tabFilter = (TabLayout) ViewFinder.findView(root, R.id.tabFilter);
            if (tabFilter == null) {
                break missingViews;
            }

            // The root must be a RelativeLayout, or this cast throws.
            RelativeLayout rootLayout = (RelativeLayout) root;
            final FilterDialogBinding holder = new FilterDialogBinding(
                    rootLayout,
                    coordinatorLayout,
                    imageBack,
                    imageFilter,
                    imageFinalSave,
                    lyCropSave,
                    lyFilterCancle,
                    lyView,
                    lyFilterActionBar,
                    rlFilterView,
                    tabFilter
            );

            dialog.setContentView(rootLayout);
            // With a transparent window background, only the filter layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);

            // All three setup steps share one try block, so an exception stops the remaining
            // steps. It is printed, and the dialog is still wired and shown.
            try {
                // The tab strip height is set to 100 dp, converted to pixels by the activity,
                // before the dialog is shown, so the first layout pass uses it.
                tabFilter.getLayoutParams().height = activity.dpToPx(100);
                // The activity reads the current bitmap and the selection mode shared by the media
                // helper when this runs.
                activity.loadFilterImage(imageFilter, activity.bitmap, MediaUtils.selectionMode);
                activity.setupFilters(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listeners are attached after setup, so cancel and save still work even when
            // setup threw.
            holder.viewFilterCancle.setOnClickListener(new FilterCancelListener(activity, dialog));
            holder.viewFilterSave.setOnClickListener(new ApplyFilterListener(activity, holder, dialog));

            dialog.show();
            // Returning here skips the throw. Only a break out of the labeled block reaches it.
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }
}
