// Stand-in for Crashlytics' filter of one session's report files (compile-level only).
package persistence;

import java.io.File;
import java.io.FilenameFilter;

public class SessionFileFilter implements FilenameFilter {
    public SessionFileFilter(String sessionId) {
    }

    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
