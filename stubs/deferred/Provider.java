// Stand-in for the Firebase component provider (compile-level only).
package deferred;

public interface Provider {
    Object get();
}
