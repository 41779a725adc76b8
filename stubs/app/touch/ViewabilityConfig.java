// Stand-in for the Mobile Ads SDK's internal viewability configuration (compile-level only).
package app.touch;

public class ViewabilityConfig {
}
