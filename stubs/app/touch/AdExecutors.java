// Stand-in for the Mobile Ads SDK's internal shared executors (compile-level only).
package app.touch;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = new PooledExecutor();
    public static final ResultExecutor DEFAULT = new ResultExecutor();
}
