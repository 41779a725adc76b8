/*
 * Share button of the story screen's selection bar.
 */
package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.WhatsStoryActivity;

import story.SelectionListener;
import tracking.ClickTracker;

/**
 * Runs shareSelected on the active tab's selection listener. Only indices 0, 1 and 2 are mapped.
 * Other values, or a null listener, leave the click with only its tracking.
 */
public class ShareSelectedStoriesListener implements View.OnClickListener {

    public final WhatsStoryActivity activity;

    public ShareSelectedStoriesListener(WhatsStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        SelectionListener selectionListener;
        // activeTab is read at click time, so the button follows whichever tab is shown when it is
        // tapped.
        if (activity.activeTab == 1) {
            selectionListener = activity.secondTabListener;
            if (selectionListener != null) {
                selectionListener.shareSelected();
            }
        } else if (activity.activeTab == 0) {
            selectionListener = activity.firstTabListener;
            if (selectionListener != null) {
                selectionListener.shareSelected();
            }
        } else if (activity.activeTab == 2) {
            selectionListener = activity.thirdTabListener;
            if (selectionListener != null) {
                // For SavedStoryFragment this collects the selected items and shares them in the
                // background, or shows a toast when more than 15 are selected. Exactly 15 is
                // allowed.
                selectionListener.shareSelected();
            }
        }
    }
}
