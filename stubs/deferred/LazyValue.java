// Stand-in for the Firebase lazily provided value (compile-level only).
package deferred;

public class LazyValue {
    public interface Handler {
        void onAvailable(ValueProvider provider);
    }
}
