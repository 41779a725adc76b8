package app.photopreview;

import android.view.View;

import com.Preview.ActivityMediaPreview;

/**
 * Listens full screen mode
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final ActivityMediaPreview activity;

    public SystemUiVisibilityListener(ActivityMediaPreview activity) {
        this.activity = activity;
    }

    /**
     * isFullScreen is static, so all instances share it. Toolbar and bottom bar refresh after
     * every change, even when the flag stays the same.
     */
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Full screen only while both low profile and full screen flags are set
        if ((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0) {
            ActivityMediaPreview.isFullScreen = false;
        } else {
            ActivityMediaPreview.isFullScreen = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
        }
        activity.updateToolbar();
        activity.updateBottomBar();
    }
}
