// Stand-in for the Mobile Ads SDK's internal flag values (compile-level only).
package app.touch;

public class AdsConfig {
    public static final AdsConfig INSTANCE = new AdsConfig();
    public final Flags flags = new Flags();

    public static class Flags {
        public <T> T get(Flag<T> flag) {
            return null;
        }
    }
}
