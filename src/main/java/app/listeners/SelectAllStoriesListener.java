/*
 * Select-all button of the story screen. It reads activeTab and the three listeners from the
 * activity's public fields at click time.
 */
package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.WhatsStoryActivity;

import story.SelectionListener;
import tracking.ClickTracker;

/**
 * Puts the active tab's selection listener into mode 1. Only tab indices 0, 1 and 2 are handled.
 * Any other activeTab, or a null listener for that tab, leaves the click with only its tracking.
 */
public class SelectAllStoriesListener implements View.OnClickListener {

    public final WhatsStoryActivity activity;

    public SelectAllStoriesListener(WhatsStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        SelectionListener selectionListener;
        // activeTab is read on each click, so switching tabs needs no rewiring of this listener.
        if (activity.activeTab == 1) {
            selectionListener = activity.secondTabListener;
            if (selectionListener != null) {
                selectionListener.setMode(1);
            }
        } else if (activity.activeTab == 0) {
            selectionListener = activity.firstTabListener;
            if (selectionListener != null) {
                selectionListener.setMode(1);
            }
        } else if (activity.activeTab == 2) {
            selectionListener = activity.thirdTabListener;
            if (selectionListener != null) {
                // On the Saved tab this reaches SavedStoryFragment's setMode, which hands 1 to
                // adapter.setSelectAll.
                selectionListener.setMode(1);
            }
        }
    }
}
