// Stand-in for the media player's internal video frame release helper (compile-level only).
package frames;

import android.view.Display;

public class FrameReleaseHelper {
    public long refreshIntervalNs;
    public long releaseOffsetNs;

    public static class DisplayHelper {
        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
