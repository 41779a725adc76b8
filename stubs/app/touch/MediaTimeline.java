// Stand-in for the media player's internal timeline (compile-level only).
package app.touch;

public class MediaTimeline {
    /**
     * Always true here; a real timeline is empty only when it has no windows.
     */
    public boolean isEmpty() {
        return true;
    }

    public boolean l() {
        return isEmpty();
    }

    public Object getPeriodUid(int periodIndex) {
        return null;
    }

    public PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        return period;
    }

    public int indexOfPeriod(Object uid) {
        return -1;
    }
}
