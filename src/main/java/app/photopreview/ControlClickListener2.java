package app.photopreview;

import android.view.View;

import java.util.Objects;

import tracking.ClickTracker;

/**
 * Each click is tracked first, then acts on the host. An action of 0 toggles fullscreen; every
 * other value toggles playback.
 */
public final class ControlClickListener2 implements View.OnClickListener {

    public final VideoPreviewFragment host;

    public ControlClickListener2(VideoPreviewFragment host, int i) {
        this.action = i;
        this.host = host;
    }

    // 0 toggles fullscreen, any other value toggles playback
    public final int action;

    @Override public final void onClick(View view) {
        switch (action) {
            case 0:
                VideoPreviewFragment host = this.host;
                boolean full = VideoPreviewFragment.fullScreen;
                // Throws before tracking if the host is null.
                Objects.requireNonNull(host);
                ClickTracker.track();
                host.toggleFullScreen();
                break;
            case 1:
                VideoPreviewFragment host1 = this.host;
                boolean full1 = VideoPreviewFragment.fullScreen;
                Objects.requireNonNull(host1);
                ClickTracker.track();
                host1.togglePlayback();
                break;
            default:
                VideoPreviewFragment host2 = this.host;
                boolean full2 = VideoPreviewFragment.fullScreen;
                Objects.requireNonNull(host2);
                ClickTracker.track();
                host2.togglePlayback();
        }
    }
}
