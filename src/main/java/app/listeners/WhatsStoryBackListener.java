/*
 * Lets a clickable view on the story screen act as a back button. Each click first calls the click
 * tracker and then passes to the activity's back handling, the same path the system back key
 * takes.
 */
package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.WhatsStoryActivity;

import tracking.ClickTracker;

public class WhatsStoryBackListener implements View.OnClickListener {

    private final WhatsStoryActivity activity;

    public WhatsStoryBackListener(WhatsStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track();

        activity.onBackPressed();
    }
}
