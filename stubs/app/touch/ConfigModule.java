// Stand-in for the Mobile Ads SDK's internal config module (compile-level only).
package app.touch;

public class ConfigModule {
}
