// Stand-in for the Mobile Ads SDK's internal attribution reporter (compile-level only).
package app.touch;

public class AttributionTracker {
    public State adState;
    public Reporter reporter;
    public Config config;

    public interface State {
        Object h();

        int t();
    }

    public interface Reporter {
        void zzw(Object adId, String state, boolean hasContainer);
    }

    public static class Config {
        public Object f;
    }
}
