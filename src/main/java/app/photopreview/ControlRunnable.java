/*
 * Restarts the host video by starting its progress timer first and then seeking back to position
 * 0.
 */
package app.photopreview;

public class ControlRunnable implements Runnable {
    public final VideoPreviewFragment host;

    public ControlRunnable(VideoPreviewFragment videoPreviewFragment) {
        host = videoPreviewFragment;
    }

    @Override
    public void run() {
        host.startProgressTimer();
        host.seekTo(0);
    }
}
