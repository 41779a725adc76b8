package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.DalveTra.SquareImageView;

/**
 * Holds a relative root with a plain image, a SquareImageView and a badge image. All four are set
 * once and never null.
 */
public final class SquareImageBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SquareImageView squareImage;

    @NonNull
    public final ImageView badgeImage;

    public SquareImageBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull SquareImageView squareImage,
            @NonNull ImageView badgeImage
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.squareImage = squareImage;
        this.badgeImage = badgeImage;
    }
}
