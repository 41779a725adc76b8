// Stand-in for the media player's internal playback implementation (compile-level only).
package app.touch;

import java.util.ArrayList;
import java.util.List;

public class PlaybackController {
    public int pendingUpdates;
    public int pendingReason;
    public boolean hasPendingReason;
    public int pendingChangeReason;
    public int maskIndex;
    public long maskPosition;
    public Info currentState;
    public final List<Holder> sourceHolders = new ArrayList<>();

    /**
     * This stub returns the position unchanged and ignores the timeline and period, while the
     * player adds the period's offset within its window.
     */
    public long toWindowPosition(MediaTimeline timeline, PeriodId periodId, long position) {
        return position;
    }

    public void applyState(PlayerState state, int timelineReason, int changeReason, boolean seek, boolean positionChanged, int discontinuityReason, long position, int oldIndex) {
    }

    public static class Info {
        public MediaTimeline a;
        public PeriodId b;
        public long s;
    }

    public static class Holder {
        public MediaTimeline b;
    }
}
