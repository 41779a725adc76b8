// Stand-in for the host that runs pending tasks on its own thread (compile-level only).
package task;

public interface TaskHost {
    void verify();

    Runner getRunner();

    interface Runner {
        void r(Runnable runnable);
    }
}
