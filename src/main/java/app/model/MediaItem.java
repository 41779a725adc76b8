/*
 * Serializable record for one media file or for a grouping header. The no-arg constructor leaves
 * every field at its default.
 */
package app.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One file of the device's media, or a title row of a grouped list (isTitle, title).
 */
public class MediaItem implements Serializable {

    public long id;
    public String path;
    public String name;
    public String folderName;
    // ms; groupMedia and DateOrderComparator use it
    public long date;
    public long dateModified;
    // 1 image, 2 video, 4 GIF, 16 SVG
    public int type;
    public boolean video;
    // ms
    public long duration;
    public boolean hidden;
    public boolean saved;
    public boolean isSelected;
    public boolean isTitle;
    public String title;
    public String cacheKeyPart;

    public MediaItem() {
    }

    /**
     * Only title and isTitle are set; path, type and the other fields stay null, 0 or false.
     */
    public MediaItem(String title) {
        this.title = title;
        this.isTitle = true;
    }

    /**
     * The start of the date's day (or month) in ms, as digits.
     */
    public String dateKey(long date, boolean month) {
        // Uses the default time zone, so the same instant can give different keys in different
        // zones. It reads only its arguments, never this item's date field.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (month) {
            // For example, an instant at 14:35 on the 20th gives the ms of midnight on the 20th,
            // or of midnight on the 1st of that month when month is set.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return String.valueOf(calendar.getTimeInMillis());
    }
}
