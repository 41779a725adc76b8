/*
 * Key handler for the intro dialog. Back stores false under the intro key and closes the intro.
 */
package app.photopreview;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.gallery.AppPrefs;
import com.Preview.ActivityMediaPreview;

public class IntroBackKeyListener implements DialogInterface.OnKeyListener {
    public final ActivityMediaPreview activity;

    public IntroBackKeyListener(ActivityMediaPreview activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppPrefs.putBooleanPref(activity.getApplicationContext(), "key_video_screen_intro", false);
            activity.closeIntro();
        }
        // Returning true for every key consumes it, so the dialog never applies its own key
        // handling, including for non-back keys.
        return true;
    }
}
