/*
 * Plain data holder with the name, cover, count, size and dates of one album.
 */
package app.model;

/**
 * One folder of the device's media.
 */
public class AlbumItem {

    public String name;
    public String coverPath;
    // type of the cover: 1 image, 2 video, 4 GIF, 16 SVG
    public int mimeType;
    public int itemCount;
    public long totalSize;
    public long dateModified;
    public long dateAdded;
}
