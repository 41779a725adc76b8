// Stand-in for a Play services task completion source (compile-level only).
package completion;

import report.Report;

public class CompletionSource {
    public void fail(Exception error) {
    }

    public void complete(Report report) {
    }
}
