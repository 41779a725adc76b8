/*
 * Holds the views of one media tile in final fields: the root, a thumbnail, a selection image and
 * five LinearLayoutCompat containers. It does no inflating or lookup; whoever builds it finds the
 * views.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the view_whats_item layout; WhatsStoryAdapter looks its views up.
 */
public final class WhatsItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgSelection;

    @NonNull
    public final AppCompatImageView imgWhatsThumb;

    @NonNull
    public final LinearLayoutCompat lyDelete;

    @NonNull
    public final LinearLayoutCompat lyDownload;

    @NonNull
    public final LinearLayoutCompat lySelectMedia;

    @NonNull
    public final LinearLayoutCompat lyShare;

    @NonNull
    public final LinearLayoutCompat lyThumbMenu;

    public WhatsItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgSelection,
            @NonNull AppCompatImageView imgWhatsThumb,
            @NonNull LinearLayoutCompat lyDelete,
            @NonNull LinearLayoutCompat lyDownload,
            @NonNull LinearLayoutCompat lySelectMedia,
            @NonNull LinearLayoutCompat lyShare,
            @NonNull LinearLayoutCompat lyThumbMenu
    ) {
        this.rootView = rootView;
        this.imgSelection = imgSelection;
        this.imgWhatsThumb = imgWhatsThumb;
        this.lyDelete = lyDelete;
        this.lyDownload = lyDownload;
        this.lySelectMedia = lySelectMedia;
        this.lyShare = lyShare;
        this.lyThumbMenu = lyThumbMenu;
    }
}
