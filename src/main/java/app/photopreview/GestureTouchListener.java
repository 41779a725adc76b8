/*
 * Forwards every touch event on a view to one GestureDetector, and mode decides whether the view
 * reports that touch as handled.
 */
package app.photopreview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {

    public GestureTouchListener(GestureDetector gestureDetector, int i) {
        this.mode = i;
        detector = gestureDetector;
    }

    // 1 returns the detector's result, any other value always consumes the event
    public final int mode;

    public final GestureDetector detector;

    /**
     * Mode 0 and the default branch behave the same. Only mode 1 can return false, which lets the
     * view's own touch handling run when the detector does not handle the event.
     */
    @Override public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                detector.onTouchEvent(event);
                return true;
            case 1:
                return detector.onTouchEvent(event);
            default:
                detector.onTouchEvent(event);
                return true;
        }
    }
}
