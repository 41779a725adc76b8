/*
 * Saves a settings switch. Every check change writes the new boolean under the key "tap_to_change"
 * through the app's preference helper, using the settings activity's application context.
 */
package app.listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.Vollizen_EditTool.ActivitySettings;

import app.gallery.AppPrefs;

public class TapToChangeCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ActivitySettings settings;

    public TapToChangeCheckListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The application context is taken on each change rather than stored in a field.
        Context applicationContext = settings.getApplicationContext();
        AppPrefs.putBooleanPref(applicationContext, "tap_to_change", isChecked);
    }
}
