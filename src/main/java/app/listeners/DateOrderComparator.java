/*
 * Orders media items by date, oldest first, or newest first when bit 1024 of the flags is set.
 */
package app.listeners;

import com.Vollizen_EditTool.ActivityHomeAlbum;

import app.model.MediaItem;

import java.util.Comparator;

public class DateOrderComparator implements Comparator
{
    public final int flags;
    
    
    public DateOrderComparator(ActivityHomeAlbum activity, int flags)
    {
        
        this.flags = flags;
    }
    
    @Override
    public int compare(Object obj_x, Object obj_y)
    {
        MediaItem x = (MediaItem) obj_x;
        MediaItem y = (MediaItem) obj_y;
        
        // Example: dates 5 and 9 give -1; with bit 1024 set the result becomes 1, putting the
        // later item first.
        int res = Long.compare(x.date, y.date);
        
        return (flags & 1024) != 0 ? res * -1 : res;
    }
}
