/*
 * A Glide Key built from the file path alone, so equal paths share memory and disk cache entries
 * whatever else about the file changes.
 */
package n3;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Glide signature of a file: two models are the same cache entry when their paths are equal.
 */
public class FilePathModel implements Key {
    public final String path;

    public FilePathModel(String path) {
        this.path = path;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Key.CHARSET is UTF-8, so the disk key bytes depend only on the path text.
        messageDigest.update(path.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilePathModel && path.equals(((FilePathModel) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
