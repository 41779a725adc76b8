/*
 * Holds the four views of a square thumbnail cell: the relative root, the thumbnail image and two
 * image views named select and video. All four constructor arguments are stored as given, with no
 * checks beyond the non-null annotations.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.DalveTra.SquareImageView;

public final class SquareImageBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView select;

    @NonNull
    public final SquareImageView thumbnail;

    @NonNull
    public final ImageView video;

    public SquareImageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView select,
            @NonNull SquareImageView thumbnail,
            @NonNull ImageView video
    ) {
        this.rootView = rootView;
        this.select = select;
        this.thumbnail = thumbnail;
        this.video = video;
    }
}
