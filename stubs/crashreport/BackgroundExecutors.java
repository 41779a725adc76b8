// Stand-in for Crashlytics' background executors (compile-level only).
package crashreport;

import java.util.concurrent.ExecutorService;

public final class BackgroundExecutors {
    public static ExecutorService EXECUTOR;
}
