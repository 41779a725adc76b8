/*
 * Recursively deletes everything under the context's cache directory.
 */
package app.cache;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache folder, which itself stays.
 */
public class CacheCleaner {

    public static void clean(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete fails on a non-empty directory. For a plain
            // file listFiles returns null, so the recursion stops there.
            deleteContents(file);
            file.delete();
        }
    }
}
