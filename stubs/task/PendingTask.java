// Stand-in for a scheduled task that fires once per pending time (compile-level only).
package task;

public class PendingTask {
    public long pendingTime;

    public void fire() {
    }
}
