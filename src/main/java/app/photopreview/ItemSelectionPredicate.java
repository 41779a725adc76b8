/*
 * Filters media items for two owners chosen by kind. For the preview activity it keeps items that
 * are visible and not pending deletion. For a story delete listener it keeps only items whose path
 * is not in that fragment's deletedPaths.
 */
package app.photopreview;

import app.model.MediaItem;
import app.story.DeleteStoriesListener;
import com.Preview.ActivityMediaPreview;

import java.util.function.Predicate;

public final class ItemSelectionPredicate implements Predicate {
   public final int kind;
   public final Object target;

   public ItemSelectionPredicate(ActivityMediaPreview activity) { this.kind = 0; this.target = activity; }

   public ItemSelectionPredicate(DeleteStoriesListener listener) { this.kind = 1; this.target = listener; }

   @Override public final boolean test(Object p0) {
      MediaItem item = (MediaItem) p0;
      // The constructor sets kind to 0 or 1, so default handles only the story listener.
      switch (kind) {
         case 0: {
            // Skip hidden items and items that are being deleted
            ActivityMediaPreview activity = (ActivityMediaPreview) target;
            return !item.hidden && !activity.deletedPaths.contains(item.path);
         }
         default: {
            DeleteStoriesListener listener = (DeleteStoriesListener) target;
            // Hidden items pass here; only the deleted-path set is checked.
            return !listener.fragment.deletedPaths.contains(item.path);
         }
      }
   }
}
