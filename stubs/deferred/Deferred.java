// Stand-in for the Firebase deferred component (compile-level only).
package deferred;

public class Deferred {
    public interface Handler {
        void onCrashlyticsReady(Provider provider);
    }
}
