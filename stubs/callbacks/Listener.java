// Stand-in for the Kotlin one-argument function the ad SDK calls back (compile-level only).
package callbacks;

public interface Listener<P> {
    Object invoke(P value);
}
