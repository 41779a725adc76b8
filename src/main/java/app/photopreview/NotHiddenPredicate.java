/*
 * Keeps only media items whose hidden flag is false.
 */
package app.photopreview;

import app.model.MediaItem;

import java.util.function.Predicate;

/**
 * Predicate to filter only non-hidden files.
 */
public final class NotHiddenPredicate implements Predicate {
    /**
     * The predicate holds no state, so one shared instance serves every caller.
     */
    public static final NotHiddenPredicate INSTANCE = new NotHiddenPredicate();

    @Override
    public final boolean test(Object mediaItem) {
        return !(((MediaItem) mediaItem).hidden);
    }
}
