// Stand-in for the Firebase Performance log wrapper that PerfLogger shares (compile-level only).
package app.perflog;

public class LogSink {
    public static LogSink instance;

    public LogSink(int level) {
    }
}
