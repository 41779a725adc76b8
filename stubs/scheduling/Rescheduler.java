// Stand-in for DataTransport's work rescheduler (compile-level only).
package scheduling;

import store.EventStore;

public class Rescheduler {
    public EventStore eventStore;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(com.google.android.datatransport.runtime.d_2 context, int attempt);
    }
}
