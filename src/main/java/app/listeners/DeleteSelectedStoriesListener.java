/*
 * Delete button of the story screen's selection bar, routed by the activity's activeTab.
 */
package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.WhatsStoryActivity;

import story.SelectionListener;
import tracking.ClickTracker;

/**
 * Only tab 2 supports delete. On any other tab the click is tracked and nothing else happens.
 */
public class DeleteSelectedStoriesListener implements View.OnClickListener {

    public final WhatsStoryActivity activity;

    public DeleteSelectedStoriesListener(WhatsStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        SelectionListener selectionListener;
        if (activity.activeTab == 2) {
            selectionListener = activity.thirdTabListener;
            if (selectionListener != null) {
                // With SavedStoryFragment as tab 2, this opens its confirm dialog, or a toast when
                // more than 15 items are selected.
                selectionListener.deleteSelected();
            }
        }
    }
}
