// Stand-in for the media player's internal listener list (compile-level only).
package listeners;

public class ListenerList {
    public interface Notifier {
        void dispatch(Object listener);
    }
}
