// Stand-in for the SDK consumer that hands an error to a listener (compile-level only).
package listeners;

public interface Consumer {
    void onError(Object listener);
}
