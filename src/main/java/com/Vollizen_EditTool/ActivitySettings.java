/*
 * Builds the settings screen. Each of seven switches is set from a boolean preference key, with
 * its own default, and only then gets its check listener. Three more views get click listeners for
 * rating the app, opening the developer page and going back.
 */
package com.Vollizen_EditTool;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.AppPrefs;
import app.listeners.ActivitySettingsBackListener;
import app.listeners.AllowVideoGestureCheckListener;
import app.listeners.CenterCropImageCheckListener;
import app.listeners.LoopingVideoCheckListener;
import app.listeners.OpenDeveloperPageListener;
import app.listeners.PlayVideoAutoCheckListener;
import app.listeners.RateAppListener;
import app.listeners.TapToChangeCheckListener;
import app.listeners.TapToViewFolderSizeCheckListener;
import app.listeners.TapToViewWhatsStoryCheckListener;

/**
 * The settings screen: each switch shows its stored value and stores every change.
 */
public class ActivitySettings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Two keys default to on and five to off. Each key string must match the one read
        // elsewhere character for character, because a different spelling reads only the default.
        bindSwitch(R.id.switch_video_gesture, "AllowVideoGesture", true, new AllowVideoGestureCheckListener(this));
        bindSwitch(R.id.switch_center_crop, "CenterCropImage", true, new CenterCropImageCheckListener(this));
        bindSwitch(R.id.switch_looping_video, "LoopingVideo", false, new LoopingVideoCheckListener(this));
        bindSwitch(R.id.switch_play_video_auto, "PlayVideoAuto", false, new PlayVideoAutoCheckListener(this));
        bindSwitch(R.id.switch_tap_to_change, "tap_to_change", false, new TapToChangeCheckListener(this));
        bindSwitch(R.id.switch_folder_size, "tap_to_view_folder_size", false, new TapToViewFolderSizeCheckListener(this));
        bindSwitch(R.id.switch_whats_story, "tap_to_view_whats_story", false, new TapToViewWhatsStoryCheckListener(this));

        findViewById(R.id.ly_rate_app).setOnClickListener(new RateAppListener(this));
        findViewById(R.id.ly_more_apps).setOnClickListener(new OpenDeveloperPageListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new ActivitySettingsBackListener(this));
    }

    /**
     * Order matters here. setChecked runs before the listener is attached, so restoring the stored
     * state on each opening does not fire the listener.
     */
    private void bindSwitch(int id, String key, boolean defaultValue, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton button = findViewById(id);
        button.setChecked(AppPrefs.getBooleanPref(this, key, defaultValue));
        button.setOnCheckedChangeListener(listener);
    }
}
