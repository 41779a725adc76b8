/*
 * Saves a settings switch. Each check change writes the new boolean at once under the key
 * "tap_to_view_folder_size" through the app's preference helper and the application context.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.Vollizen_EditTool.ActivitySettings;

import app.gallery.AppPrefs;

public class TapToViewFolderSizeCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ActivitySettings settings;

    public TapToViewFolderSizeCheckListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.putBooleanPref(settings.getApplicationContext(), "tap_to_view_folder_size", isChecked);
    }
}
