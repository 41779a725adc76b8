// Stand-in for DataTransport's schedule callback (compile-level only).
package transport;

public interface ScheduleCallback {
    void onScheduled(Exception error);
}
