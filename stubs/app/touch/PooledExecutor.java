// Stand-in for the Mobile Ads SDK's internal pooled background executor (compile-level only).
package app.touch;

import java.util.concurrent.Executor;

public class PooledExecutor implements Executor {
    /**
     * The command is dropped without running, unlike a real executor.
     */
    @Override
    public void execute(Runnable command) {
    }
}
