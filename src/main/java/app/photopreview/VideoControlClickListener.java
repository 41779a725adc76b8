/*
 * Shared click listener for the video preview's controls. One class serves both buttons, and the
 * action number passed at construction tells them apart.
 */
package app.photopreview;

import android.view.View;

import java.util.Objects;

import tracking.ClickTracker;

/**
 * Each click is tracked first, then acts on the host. An action of 0 toggles fullscreen; every
 * other value toggles playback.
 */
public final class VideoControlClickListener implements View.OnClickListener {

    public final VideoPreviewFragment host;

    /**
     * action is fixed for the life of the listener, so each button needs its own instance.
     */
    public VideoControlClickListener(VideoPreviewFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    // 0 toggles fullscreen, any other value toggles playback
    public final int action;

    @Override public final void onClick(View view) {
        switch (action) {
            case 0:
                // Throws before tracking if the host is null.
                Objects.requireNonNull(host);
                ClickTracker.track();
                host.toggleFullScreen();
                break;
            case 1:
                Objects.requireNonNull(host);
                ClickTracker.track();
                host.togglePlayback();
                break;
            default:
                Objects.requireNonNull(host);
                ClickTracker.track();
                host.togglePlayback();
        }
    }
}
