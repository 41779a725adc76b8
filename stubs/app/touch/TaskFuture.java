// Stand-in for the SDK's internal tracked future of a task pipeline (compile-level only).
package app.touch;

public class TaskFuture<V> extends PendingResult<V> implements AdEvent {
    public TaskFuture(Object task, String name, PendingResult<V> input) {
    }
}
