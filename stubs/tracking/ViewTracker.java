// Stand-in for the ad SDK's internal view tracker (compile-level only).
package tracking;

import callbacks.Listener;

public class ViewTracker {
    public Host host;

    public static class Host {
        public Listener clickListener;
    }
}
