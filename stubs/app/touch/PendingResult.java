// Stand-in for the listenable future bundled in the SDK (compile-level only).
package app.touch;

import java.util.concurrent.Executor;

public class PendingResult<V> {
    /**
     * The listener is never run, unlike a listenable future, which runs it on completion.
     */
    public void addListener(Runnable listener, Executor executor) {
    }
}
