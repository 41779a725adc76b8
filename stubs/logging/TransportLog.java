// Stand-in for DataTransport's logger (compile-level only).
package logging;

/**
 * Drops messages, unlike DataTransport's logging.
 */
public final class TransportLog {
    public static void debug(String tag, String message, Object arg) {
    }

    public static void info(String tag, String message) {
    }

    public static void error(String tag, String message, Throwable error) {
    }
}
