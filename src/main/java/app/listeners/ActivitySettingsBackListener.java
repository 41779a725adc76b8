/*
 * Lets a clickable view on the settings screen close it, by passing each click to the activity's
 * back handling just as the system back key would.
 */
package app.listeners;

import android.view.View;

import com.Vollizen_EditTool.ActivitySettings;

public class ActivitySettingsBackListener implements View.OnClickListener {

    private final ActivitySettings settings;

    public ActivitySettingsBackListener(ActivitySettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        settings.onBackPressed();
    }
}
