// Stand-in for the ad SDK's session event dispatcher (compile-level only).
package events;

public class EventDispatcher {
    public interface Listener {
        void onSessionError(Exception error);
    }
}
