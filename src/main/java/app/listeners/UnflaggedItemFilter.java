package app.listeners;

import java.util.function.Predicate;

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
        return !item.hidden;
    }
}
