// Stand-in for a Play services task success continuation (compile-level only).
package tasks;

public interface SuccessContinuation {
    Task fetchConfig(Object result);
}
