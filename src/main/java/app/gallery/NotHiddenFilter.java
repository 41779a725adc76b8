/*
 * One shared, stateless predicate that keeps media items whose hidden flag is false; groupMedia's
 * stream path uses it.
 */
package app.gallery;

import java.util.function.Predicate;

import app.model.MediaItem;

public final class NotHiddenFilter implements Predicate {
    public static final NotHiddenFilter INSTANCE = new NotHiddenFilter();

    @Override
    public final boolean test(Object obj) {
        return !((MediaItem) obj).hidden;
    }
}
