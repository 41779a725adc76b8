// Stand-in for the Kotlin no-argument function the ad SDK calls back (compile-level only).
package callbacks;

public interface Callback<R> {
    R invoke();
}
