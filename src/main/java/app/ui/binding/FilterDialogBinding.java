/*
 * Keeps the four filter dialog views the editor works with as final fields set once: the GPU image
 * preview, the save and cancel rows and the filter tabs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Holds the views of the filter dialog (view_image_filter) that the editor uses: the filter preview,
 * the filter tabs and the cancel and save actions.
 */
public final class FilterDialogBinding {
    @NonNull
    public final GPUImageView filterView;

    @NonNull
    public final LinearLayout viewFilterSave;

    @NonNull
    public final LinearLayout viewFilterCancle;

    @NonNull
    public final TabLayout tabFilter;

    /**
     * Every view of the layout is passed in, but only four are stored. The root, the back and
     * final-save images, lyView and the other layouts are dropped and cannot be reached through
     * this binding.
     */
    public FilterDialogBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout coordinatorLayout,
            @NonNull ImageView imageBack,
            @NonNull GPUImageView filterView,
            @NonNull ImageView imageFinalSave,
            @NonNull LinearLayout viewFilterSave,
            @NonNull LinearLayout viewFilterCancle,
            @NonNull View lyView,
            @NonNull LinearLayout lyFilterActionBar,
            @NonNull RelativeLayout rlFilterView,
            @NonNull TabLayout tabFilter
    ) {
        this.filterView = filterView;
        this.viewFilterSave = viewFilterSave;
        this.viewFilterCancle = viewFilterCancle;
        this.tabFilter = tabFilter;
    }
}
