/*
 * Click handler for the selection bar's clear action. It reads activeTab and the three tab
 * listeners straight from the activity's public fields at click time.
 */
package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.WhatsStoryActivity;

import tracking.ClickTracker;

/**
 * Clears the selection: hides the selection bar and passes 0 to the current tab's listener.
 */
public class ClearSelectionListener implements View.OnClickListener {

    private final WhatsStoryActivity activity;

    public ClearSelectionListener(WhatsStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Tracked before anything else, so every click is counted even when no listener is
        // notified.
        ClickTracker.track();

        activity.binding.selectionBar.setVisibility(View.GONE);

        // Only tabs 0, 1 and 2 are notified; any other tab value just hides the bar, and a null
        // listener is skipped.
        if (activity.activeTab == 1) {
            if (activity.secondTabListener != null) {
                activity.secondTabListener.setMode(0);
            }
        }

        if (activity.activeTab == 0) {
            if (activity.firstTabListener != null) {
                activity.firstTabListener.setMode(0);
            }
        }

        if (activity.activeTab == 2) {
            if (activity.thirdTabListener != null) {
                // For the Saved tab this listener is SavedStoryFragment's actionListener, where
                // setMode(0) becomes adapter.setSelectAll(0).
                activity.thirdTabListener.setMode(0);
            }
        }
    }
}
