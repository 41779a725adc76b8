/*
 * Lets callers reach the rating bar and its root without any lookups.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Binds a relative root and its rating bar; both references are fixed after construction.
 */
public final class RatingBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * spareLayout1 and spareLayout2 are required parameters but are not stored, so only the root
     * and the rating bar stay reachable.
     */
    public RatingBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout spareLayout1,
            @NonNull LinearLayout spareLayout2,
            @NonNull RatingBar ratingBar
    )             
	
	{
        this.rootLayout = rootLayout;
        this.ratingBar = ratingBar;
    }
}
