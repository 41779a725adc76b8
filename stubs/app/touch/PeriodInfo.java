// Stand-in for the media player's internal timeline period (compile-level only).
package app.touch;

public class PeriodInfo {
    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        return -1;
    }

    public long getPositionInWindowUs() {
        return 0L;
    }
}
