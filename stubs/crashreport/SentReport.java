// Stand-in for Crashlytics' sent report (compile-level only).
package crashreport;

public interface SentReport {
    String getSessionId();
}
