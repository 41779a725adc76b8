// Stand-in for the Mobile Ads SDK's internal keyed provider (compile-level only).
package inject;

public class KeyedProvider {
    public KeyedProvider(int id) {
    }
}
