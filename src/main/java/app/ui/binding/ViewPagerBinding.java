/*
 * Keeps the three views of a paging layout (a relative root, an image view and a MyViewPager) in
 * final non-null fields. The constructor sets them once from views the caller has already found.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.DalveTra.MyViewPager;

public final class ViewPagerBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MyViewPager viewPager;

    public ViewPagerBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull MyViewPager viewPager
    )     
	{
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.viewPager = viewPager;
    }
}
