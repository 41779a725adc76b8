// Stand-in for the Firebase value provider (compile-level only).
package deferred;

public interface ValueProvider {
}
