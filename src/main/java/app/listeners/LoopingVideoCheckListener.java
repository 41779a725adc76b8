/*
 * Saves a settings switch. Each check change writes the new boolean under the key "LoopingVideo"
 * through the app's preference helper, using the application context taken from the settings
 * activity.
 */
package app.listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.Vollizen_EditTool.ActivitySettings;

import app.gallery.AppPrefs;

public class LoopingVideoCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ActivitySettings settings;

    public LoopingVideoCheckListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Context applicationContext = settings.getApplicationContext();
        AppPrefs.putBooleanPref(applicationContext, "LoopingVideo", isChecked);
    }
}
