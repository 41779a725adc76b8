// Stand-in for the media player's analytics listener and its event info (compile-level only).
package playback;

public interface PlaybackListener {
    void onNamedEvent();

    void onDurationEvent();

    class EventInfo {
    }
}
