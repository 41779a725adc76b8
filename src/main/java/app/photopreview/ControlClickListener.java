/*
 * Routes taps on a photo page's controls by kind: 0 shows the next item, 1 the previous one, and
 * any other kind toggles fullscreen.
 */
package app.photopreview;

import android.view.View;

import com.Preview.ActivityMediaPreview;

public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoPreviewFragment fragment;

    public ControlClickListener(PhotoPreviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 cast the host activity, so the fragment must be attached to an
        // ActivityMediaPreview.
        switch (kind) {
            default:
                fragment.toggleFullscreen();
                break;
            case 0:
                ((ActivityMediaPreview) fragment.getActivity()).showNextMedia();
                break;
            case 1:
                ((ActivityMediaPreview) fragment.getActivity()).showPreviousMedia();
                break;
            case 2:
                fragment.toggleFullscreen();
        }
    }

}
