// Stand-in for the Mobile Ads SDK's internal relay of events to a dispatcher (compile-level only).
package app.touch;

public class AdEventRelay {
    public Target dispatcher;

    public interface Target {
        void e(AdEvent event);
    }
}
