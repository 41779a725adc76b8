/*
 * Orders album items by one key picked from a flag set: name, total size, date modified or date
 * added. Bit 8 reverses the order.
 */
package app.listeners;

import com.Vollizen_EditTool.ActivityHomeAlbum;

import app.model.AlbumItem;

import java.util.Comparator;

public class AlbumItemComparator implements Comparator
{
    public final int sortFlags;
    
    
    public AlbumItemComparator(ActivityHomeAlbum activity, int sortFlags)
    {
        
        this.sortFlags = sortFlags;
    }
    
    @Override
    public int compare(Object obj_x, Object obj_y)
    {
        AlbumItem x = (AlbumItem) obj_x;
        AlbumItem y = (AlbumItem) obj_y;
        
        int res = 0;
        int f = sortFlags;
        
        // The first set bit in the order 1, 2, 4, 16 picks the key, and with none set every pair
        // compares equal. Example: flags 9 sorts by name ignoring case, then bit 8 reverses it.
        if ((f & 1) != 0) res = x.name.toLowerCase().compareTo(y.name.toLowerCase());
        else if ((f & 2) != 0) res = Long.signum(x.totalSize - y.totalSize);
        else if ((f & 4) != 0) res = Long.compare(x.dateModified, y.dateModified);
        else if ((f & 16) != 0) res = Long.compare(x.dateAdded, y.dateAdded);
        
        return (f & 8) != 0 ? res * -1 : res;
    }
}
