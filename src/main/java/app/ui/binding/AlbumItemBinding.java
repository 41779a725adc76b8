/*
 * Holds the views of one album cell as final fields so a cell can be filled without repeated
 * lookups; nothing here inflates a layout or searches for views.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * The views of one album cell (layout singleview_album): its card, name, item count and cover.
 */
public final class AlbumItemBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    @NonNull
    public final ImageView thumbnail;

    /**
     * albumLayout is a required parameter but is not stored, so only the root, card, texts and
     * thumbnail stay reachable afterwards.
     */
    public AlbumItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView cardView,
            @NonNull LinearLayout albumLayout,
            @NonNull TextView name,
            @NonNull TextView size,
            @NonNull ImageView thumbnail
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.name = name;
        this.size = size;
        this.thumbnail = thumbnail;
    }
}
