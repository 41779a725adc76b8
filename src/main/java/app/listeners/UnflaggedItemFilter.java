package app.listeners;

import com.Vollizen_EditTool.ActivityHomeAlbum;

import java.util.ArrayList;
import java.util.function.Predicate;

import app.model.AlbumItem;
import app.model.MediaItem;

/**
 * Passes items whose hidden field is false. Any object that is not a MediaItem throws
 * ClassCastException.
 */
public final class UnflaggedItemFilter implements Predicate {
    public static final UnflaggedItemFilter INSTANCE = new UnflaggedItemFilter();

    @Override
    public final boolean test(Object objItem) {
        MediaItem item = (MediaItem) objItem;
        ArrayList<AlbumItem> folders = ActivityHomeAlbum.albums;
        return !item.hidden;
    }
}
