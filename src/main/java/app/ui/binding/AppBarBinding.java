/*
 * Holds typed references to the views of an app bar screen layout, so callers can reach them
 * without repeated lookups. Nothing here inflates or searches a layout: the caller must already
 * have found every view. The constructor receives thirteen views and copies seven of them into
 * final fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.DalveTra.RecyclerView_Custom;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding {
    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout sideLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView_Custom recyclerView;

    /**
     * Every argument is marked non-null and the fields are final, so the references set here stay
     * fixed for the life of the binding; only the views' own state can change.
     */
    public AppBarBinding(
            @NonNull LinearLayoutCompat toolbarLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout centerLayout,
            @NonNull LinearLayout spareLayout1,
            @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout sideLayout,
            @NonNull LinearLayout spareLayout2,
            @NonNull LinearLayoutCompat spareCompat,
            @NonNull RelativeLayout spareRelativeLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull RecyclerView_Custom recyclerView
    ) {
        this.toolbarLayout = toolbarLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.footerLayout = footerLayout;
        this.sideLayout = sideLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
    }
}
