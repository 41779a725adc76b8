// Stand-in for the media player's internal listener set events (compile-level only).
package listeners;

import com.google.android.exoplayer2.util.ExoFlags;

public class ListenerSet {
    public interface Event {
        void applyConfig(Object listener);
    }

    public interface IterationFinishedEvent {
        void attachSource(Object listener, ExoFlags flags);
    }
}
