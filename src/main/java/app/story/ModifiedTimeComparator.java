/*
 * Sorts MediaItems by dateModified with the arguments swapped in Long.compare, so an item at 200
 * sorts before one at 100.
 */
package app.story;

import java.util.Comparator;

import app.model.MediaItem;

// Orders stories newest first
public class ModifiedTimeComparator implements Comparator {


    public ModifiedTimeComparator(SavedStoryFragment.LoadStoriesTask task) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        MediaItem l1 = (MediaItem) o1;
        MediaItem l2 = (MediaItem) o2;
        return Long.compare(l2.dateModified, l1.dateModified);
    }
}
