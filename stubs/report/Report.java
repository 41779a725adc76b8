// Stand-in for Crashlytics' report (compile-level only).
package report;

public class Report {
}
