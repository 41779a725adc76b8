/*
 * Bundles the views of a list screen with a floating action button: root, content container,
 * button, recycler list and title text. The constructor keeps five of the six views it is given in
 * final non-null fields. Later code can then read them directly instead of searching the
 * hierarchy.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.DalveTra.RecyclerView_Custom;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView_Custom recyclerView;

    @NonNull
    public final TextView titleText;

    public FabListBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull FloatingActionButton fab,
            @NonNull RelativeLayout spareLayout,
            @NonNull RecyclerView_Custom recyclerView,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
