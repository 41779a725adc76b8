/*
 * One-time layout callback that refreshes the preview list after the pager has been laid out.
 */
package app.photopreview;

import android.view.ViewTreeObserver;

import com.Preview.ActivityMediaPreview;

public class PendingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityMediaPreview activity;

    public PendingLayoutListener(ActivityMediaPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first means later layout passes do not trigger another refresh.
        activity.binding.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Skips the refresh when the activity is already destroyed or the list is empty.
        if ((!activity.isDestroyed()) && (activity.mediaList.size() != 0)) {
            ActivityMediaPreview.updateMediaList(activity, activity.mediaList, false);
        }
    }
}
