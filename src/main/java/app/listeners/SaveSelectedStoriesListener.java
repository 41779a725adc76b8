/*
 * Save button of the story screen's selection bar; it forwards to whichever tab is active.
 */
package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.WhatsStoryActivity;

import story.SelectionListener;
import tracking.ClickTracker;

/**
 * Calls saveSelected on the selection listener of tab 0 or 1. When tab 2 or any other tab is active, the
 * click is only tracked.
 */
public class SaveSelectedStoriesListener implements View.OnClickListener {

    public final WhatsStoryActivity activity;

    public SaveSelectedStoriesListener(WhatsStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before the tab check, so it happens on every tab.
        ClickTracker.track();
        SelectionListener selectionListener;
        // Tab 2 has no branch here. SavedStoryFragment's saveSelected is empty as well.
        if (activity.activeTab == 1) {
            selectionListener = activity.secondTabListener;
            if (selectionListener != null) {
                selectionListener.saveSelected();
            }
        } else if (activity.activeTab == 0) {
            selectionListener = activity.firstTabListener;
            if (selectionListener != null) {
                selectionListener.saveSelected();
            }
        }
    }
}
