// Stand-in for the SDK's internal task pipeline environment (compile-level only).
package app.touch;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class TaskEnvironment {
    public Executor executor;
    public ScheduledExecutorService scheduler;
    public Tracker tracker;

    public interface Tracker {
        void track(TaskFuture future);
    }
}
