// Stand-in for the Mobile Ads SDK's internal constant provider (compile-level only).
package di;

public class ConstantProvider {
    public ConstantProvider(int id) {
    }
}
