// Stand-in for the Mobile Ads SDK's internal indexed factory (compile-level only).
package app.touch;

public class IndexedFactory {
    public IndexedFactory(int id) {
    }
}
