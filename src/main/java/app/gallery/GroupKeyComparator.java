/*
 * Orders the entries of a map from group key to items by key, using the same flag bits as
 * MediaUtils.groupMedia, which sorts its groups with it before building the header list.
 */
package app.gallery;

import java.util.Comparator;
import java.util.Map;

public class GroupKeyComparator implements Comparator {

    public final int sortFlags;

    public GroupKeyComparator(int i) {
        this.sortFlags = i;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Map.Entry left = (Map.Entry) obj;
        Map.Entry right = (Map.Entry) obj2;
        int flags = this.sortFlags;
        // Date groups compare their numeric keys, all others compare case-insensitively; 0x400 reverses the order.
        int compare = (flags & 2) == 0 && (flags & 0x40) == 0 && (flags & 4) == 0 && (flags & 0x80) == 0 ? ((String) left.getKey()).toLowerCase().compareTo(((String) right.getKey()).toLowerCase()) : Long.signum(Long.parseLong((String) left.getKey()) - Long.parseLong((String) right.getKey()));
        // Example: numeric keys "200" and "100" give 1, but with 0x400 set the result is -1, so
        // larger keys come first.
        return (this.sortFlags & 0x400) != 0 ? compare * -1 : compare;
    }
}
