// Stand-in for the Mobile Ads SDK's internal viewability monitor (compile-level only).
package app.touch;

public class ViewabilityMonitor {
    public Settings settings;

    public static class Settings {
        public ViewabilityConfig a;
    }
}
