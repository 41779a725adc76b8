/*
 * Gesture callbacks for the other side of the video preview. Vertical drags step the volume, a
 * double tap seeks forward with the lyForword overlay, and a confirmed single tap toggles
 * fullscreen or moves to the next item. lastY is set on every down and advanced on each counted
 * step, and gives the drag direction.
 */
package app.photopreview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.Preview.ActivityMediaPreview;

/**
 * Mirrors BrightnessGestureListener, with the opposite seek and item direction and a different
 * onScroll return value.
 */
public class VolumeGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Receives every action; its tapToChange flag chooses what a single tap does.
     */
    public final VideoPreviewFragment fragment;

    /**
     * Last touch y position
     */
    public float lastY;

    public VolumeGestureListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs only once a double tap is ruled out, so a double tap seeks without also toggling.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // In the tapToChange branch the host activity is cast, so the fragment must sit in an
        // ActivityMediaPreview.
        if (!fragment.tapToChange) {
            fragment.toggleFullScreen();
        } else {
            ((ActivityMediaPreview) fragment.getActivity()).showNextMedia();
        }

        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        fragment.seekRelative(true);
        fragment.showOverlay(fragment.binding.lyForword);
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each new gesture resets the reference point that onScroll compares against.
        lastY = e.getY();
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Collect only if we have one finger on the screen
        if (e2.getPointerCount() != 1)
            return true;

        float sqrX = Math.abs(e2.getX() - e1.getX());
        float sqrY = Math.abs(e2.getY() - e1.getY());
        // Mostly horizontal drags change nothing; e.g. dx 30, dy 20 is ignored.
        if (sqrX < sqrY) {
            // In case it's a vertical move
            float pad = 10;
            // Needs over 10 px in total and over 10 px in this step, so slow drifts never adjust
            // volume.
            if ((sqrY > pad) && (Math.abs(distanceY) > pad)) {
                // Moving down passes false, moving up passes true.
                if (e2.getY() > lastY) {
                    // Example: lastY 500, current y 540, a 15 px step. y is greater, so
                    // adjustVolume(false) runs and lastY becomes 540.
                    fragment.adjustVolume(false);
                } else {
                    fragment.adjustVolume(true);
                }
                lastY = e2.getY();
            }
        }

        // SimpleOnGestureListener returns false by default, so unlike BrightnessGestureListener a
        // single-finger scroll is not reported as consumed. A multi-finger one is, by the early
        // return above.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
