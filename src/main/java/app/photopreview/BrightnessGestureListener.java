/*
 * Gesture callbacks for one side of a video preview. A GestureDetector feeds touches in, and the
 * listener calls back into VideoPreviewFragment for brightness, seeking and fullscreen, or goes
 * through the host activity to the previous item. lastY is the only state: onDown sets it, and
 * onScroll moves it forward after each counted step.
 */
package app.photopreview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.Preview.ActivityMediaPreview;

/**
 * Vertical drags change brightness. A double tap always rewinds, and with tap-to-change a single
 * tap always goes to the previous item.
 */
public class BrightnessGestureListener extends GestureDetector.SimpleOnGestureListener {
    public float lastY;
    public final VideoPreviewFragment host;

    public BrightnessGestureListener(VideoPreviewFragment videoPreviewFragment) {
        host = videoPreviewFragment;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Passes false, where VolumeGestureListener passes true, and shows the lyReply overlay
        // instead of lyForword.
        host.seekRelative(false);
        host.showOverlay(host.binding.lyReply);
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Reset on every down so each drag is measured from its own touch point.
        lastY = e.getY();
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Multi-finger scrolls are ignored but still consumed.
        if (e2.getPointerCount() != 1)
            return true;
        float deltaX = Math.abs(e2.getX() - e1.getX());
        float deltaY = Math.abs(e2.getY() - e1.getY());

        // Only drags that are mostly vertical count.
        if (deltaX < deltaY) {
            int brightnessThreshold = 10;
            // Both the total drag and the step since the last event must exceed 10 pixels. Smaller
            // steps leave lastY unchanged, so direction is judged from the last counted point.
            if (deltaY > brightnessThreshold) {
                if (Math.abs(distanceY) > brightnessThreshold) {
                    // Example: a drag from y 300 to 340 whose last step moved 12 px passes both
                    // checks. 340 is greater than lastY 300, so adjustBrightness(false) runs and
                    // lastY becomes 340.
                    if (e2.getY() > lastY) {
                        // Down
                        host.adjustBrightness(false);
                    } else {
                        // Up
                        host.adjustBrightness(true);
                    }
                    lastY = e2.getY();
                }
            }
        }

        // Always true, so every scroll is reported as consumed whether or not the brightness
        // changed.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (!host.tapToChange)
            host.toggleFullScreen();
        else
            ((ActivityMediaPreview) host.getActivity()).showPreviousMedia();
        return true;
    }
}
