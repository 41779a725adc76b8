/*
 * Saves a settings switch. On every check change the new boolean is written under the key
 * "CenterCropImage" through the app's preference helper, using the application context. This class
 * never reads the value back.
 */
package app.listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.Vollizen_EditTool.ActivitySettings;

import app.gallery.AppPrefs;

public class CenterCropImageCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ActivitySettings settings;

    public CenterCropImageCheckListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The preference write uses the application context, not the settings activity itself.
        Context applicationContext = settings.getApplicationContext();
        AppPrefs.putBooleanPref(applicationContext, "CenterCropImage", isChecked);
        AppPrefs.debugMode = true;
    }
}
