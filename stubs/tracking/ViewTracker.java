// Stand-in for the ad SDK's internal view tracker (compile-level only).
package tracking;

import kotlin.jvm.functions.Function1;

public class ViewTracker {
    public Host host;

    public static class Host {
        public Function1 clickListener;
    }
}
