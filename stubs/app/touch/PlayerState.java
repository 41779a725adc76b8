// Stand-in for the media player's internal playback info (compile-level only).
package app.touch;

public class PlayerState {
    public MediaTimeline timeline;
    public PeriodId periodId;
    public long position;
}
