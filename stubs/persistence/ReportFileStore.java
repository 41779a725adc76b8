// Stand-in for Crashlytics' report file store (compile-level only).
package persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Returns empty lists where Crashlytics returns files.
 */
public class ReportFileStore {
    public File reportsDir;
    public File priorityReportsDir;
    public File nativeReportsDir;

    public static List<File> listFiles(File dir, FilenameFilter filter) {
        return new ArrayList<>();
    }

    public static List<File> combine(List<File>... lists) {
        return new ArrayList<>();
    }
}
