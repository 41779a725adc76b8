/*
 * Saves a settings switch. On each check change the new boolean is written at once under the key
 * "PlayVideoAuto" through the app's preference helper and the application context.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.Vollizen_EditTool.ActivitySettings;

import app.gallery.AppPrefs;

public class PlayVideoAutoCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ActivitySettings settings;

    public PlayVideoAutoCheckListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.putBooleanPref(settings.getApplicationContext(), "PlayVideoAuto", isChecked);
    }
}
