/*
 * Done button on the intro: records the click, stores false under the intro key and closes the
 * intro.
 */
package app.photopreview;

import android.view.View;

import app.gallery.AppPrefs;
import tracking.ClickTracker;
import com.Preview.ActivityMediaPreview;

public class IntroDoneClickListener implements View.OnClickListener {

    public final ActivityMediaPreview activity;

    public IntroDoneClickListener(ActivityMediaPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        // The flag is written before closeIntro, the same sequence the back-key and OK handlers
        // use.
        AppPrefs.putBooleanPref(activity.getApplicationContext(), "key_video_screen_intro", false);
        activity.closeIntro();
    }
}
