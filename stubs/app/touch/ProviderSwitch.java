// Stand-in for the Mobile Ads SDK's internal switching provider (compile-level only).
package app.touch;

public class ProviderSwitch {
    public ProviderSwitch(int id) {
    }
}
