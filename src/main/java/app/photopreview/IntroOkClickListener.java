/*
 * OK button on the intro: records the click, stores false under the intro key and closes the
 * intro.
 */
package app.photopreview;

import android.view.View;

import app.gallery.AppPrefs;
import tracking.ClickTracker;
import com.Preview.ActivityMediaPreview;

public class IntroOkClickListener implements View.OnClickListener {
    public final ActivityMediaPreview activity;

    public IntroOkClickListener(ActivityMediaPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track();
        // Same key and value as the Done and back-key handlers, so any of the three closes the
        // intro the same way.
        AppPrefs.putBooleanPref(activity.getApplicationContext(), "key_video_screen_intro", false);
        activity.closeIntro();
    }
}
