/*
 * Stateless predicate, the inverse of the selected one, that accepts media items not marked
 * selected. A single shared INSTANCE is provided.
 */
package app.listeners;

import app.model.MediaItem;

import java.util.function.Predicate;

public final class UnselectedItemPredicate implements Predicate
{
    public static final UnselectedItemPredicate INSTANCE = new UnselectedItemPredicate();
    
    @Override
    public final boolean test(Object obj)
    {
        MediaItem item = (MediaItem) obj;
        
        
        return !item.isSelected;
    }
}
