/*
 * Maps gestures on the video fragment to actions on that fragment and its activity. Double taps
 * seek or toggle playback, and single taps toggle fullscreen or change media, each chosen by the
 * zone number that host.getTouchZone returns. Both handlers return true, so the detector treats
 * every handled gesture as consumed.
 */
package app.photopreview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.Preview.ActivityMediaPreview;

public class ControlGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Fragment that every gesture acts on; it is set once in the constructor.
     */
    public final VideoPreviewFragment host;

    public ControlGestureListener(VideoPreviewFragment videoPreviewFragment) {
        host = videoPreviewFragment;
    }

    // Rewind or fast forward depending on where the video was double tapped on screen
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Zone 0 seeks backward and zone 1 forward, each showing its own overlay; any other zone
        // number toggles playback instead of seeking.
        switch (host.getTouchZone(e, true)) {
            case 0:
                host.seekRelative(false);
                host.showOverlay(host.binding.lyReply);
                break;
            case 1:
                host.seekRelative(true);
                host.showOverlay(host.binding.lyForword);
                break;
            default:
                host.togglePlayback();
                break;
        }
        return true;
    }

    // Toggle fullscreen, or switch media by tap zone when tap-to-change is on
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (!host.tapToChange)
            host.toggleFullScreen();
        else {

            // The activity is cast to ActivityMediaPreview for the media switch, so this branch
            // assumes the fragment sits in that activity. Zones other than 0 and 1 fall back to
            // the same fullscreen toggle used when tapToChange is off.
            switch (host.getTouchZone(e, false)) {
                case 0:
                    ((ActivityMediaPreview) host.getActivity()).showPreviousMedia();
                    break;
                case 1:
                    ((ActivityMediaPreview) host.getActivity()).showNextMedia();
                    break;
                default:
                    host.toggleFullScreen();
                    break;
            }

        }
        return true;
    }
}
