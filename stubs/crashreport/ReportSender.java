// Stand-in for Crashlytics' report sender (compile-level only).
package crashreport;

import persistence.ReportFileStore;

public class ReportSender {
    public ReportFileStore reportStore;
}
