/*
 * Stateless predicate that accepts media items whose selected flag is set. One shared INSTANCE
 * serves all callers.
 */
package app.listeners;

import app.model.MediaItem;

import java.util.function.Predicate;

public final class SelectedItemPredicate implements Predicate
{
    public static final SelectedItemPredicate INSTANCE = new SelectedItemPredicate();
    
    @Override
    public final boolean test(Object obj)
    {
        MediaItem item = (MediaItem) obj;
        
        
        return item.isSelected;
    }
}
