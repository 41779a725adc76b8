/*
 * Holds references to a media viewer screen: root and overlay layouts, header, action and bottom
 * bars, left and right panels, a recycler list with its fast scroller, a player frame and two text
 * views. The caller locates all thirteen views and passes them in order. The constructor stores
 * twelve of them in final non-null fields.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.DalveTra.MediaScroller;
import com.DalveTra.RecyclerView_Custom;

public final class MediaViewerBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final RecyclerView_Custom recyclerView;

    @NonNull
    public final MediaScroller fastScroller;

    @NonNull
    public final FrameLayout playerFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Argument order matters because several parameters share a type: five LinearLayouts, three
     * RelativeLayouts and two TextViews. Swapping two of the same type still compiles but wires
     * the wrong view to a field.
     */
    public MediaViewerBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout actionLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull RelativeLayout overlayLayout,
            @NonNull RelativeLayout spareLayout,
            @NonNull RecyclerView_Custom recyclerView,
            @NonNull MediaScroller fastScroller,
            @NonNull FrameLayout playerFrame,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.overlayLayout = overlayLayout;
        this.recyclerView = recyclerView;
        this.fastScroller = fastScroller;
        this.playerFrame = playerFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
