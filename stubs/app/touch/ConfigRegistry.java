// Stand-in for the Mobile Ads SDK's internal flag registry (compile-level only).
package app.touch;

public class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();
    public final Values c = new Values();

    public static class Values {
        public <T> T a(Setting<T> setting) {
            return null;
        }
    }
}
