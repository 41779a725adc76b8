// Stand-in for DataTransport's synchronization guard and its critical sections (compile-level only).
package sync;

public interface Guard {
    interface CriticalSection {
        Object runTasks();
    }

    interface Section {
        Object perform();
    }
}
