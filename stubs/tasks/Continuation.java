// Stand-in for a Play services task continuation (compile-level only).
package tasks;

public interface Continuation {
    Object reportSent(Task task);
}
