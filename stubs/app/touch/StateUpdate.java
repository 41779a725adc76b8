// Stand-in for the media player's internal playback info update (compile-level only).
package app.touch;

public class StateUpdate {
    public PlayerState state;
    public int ackCount;
    public boolean hasReason;
    public int reason;
    public boolean hasChangeReason;
    public int changeReason;
}
