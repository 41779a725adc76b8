/*
 * Saves the state of one settings switch. Each check change writes the new boolean at once under
 * the key "AllowVideoGesture", through the app's preference helper and the application context.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.Vollizen_EditTool.ActivitySettings;

import app.gallery.AppPrefs;

public class AllowVideoGestureCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ActivitySettings settings;

    public AllowVideoGestureCheckListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.putBooleanPref(settings.getApplicationContext(), "AllowVideoGesture", isChecked);
    }
}
