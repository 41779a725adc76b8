/*
 * Inflates a list screen and builds its binding only when every required view is found, so callers
 * get either all five views or an exception naming the first absent one. The constructor just
 * stores. inflate does the inflating, the optional attaching, the lookups and the checks, in that
 * order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Vollizen_EditTool.R;

import util.ViewFinder;

/**
 * Binding for the whats_fragment layout: root frame, data-fetch layout, list and two error texts.
 */
public final class WhatsFragmentBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final LinearLayoutCompat dataFetchLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView errorDescText;

    @NonNull
    public final TextView errorTitleText;

    /**
     * Does no lookups or checks, so code calling it directly instead of inflate must pass views
     * that were already found.
     */
    public WhatsFragmentBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull LinearLayoutCompat dataFetchLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView errorDescText,
            @NonNull TextView errorTitleText
    )     
	{
        this.rootFrame = rootFrame;
        this.dataFetchLayout = dataFetchLayout;
        this.recyclerView = recyclerView;
        this.errorDescText = errorDescText;
        this.errorTitleText = errorTitleText;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static WhatsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) 
	{
        // Inflating against parent without attaching lets the root take layout params built by
        // parent. Adding it is left to the flag below.
        View root = inflater.inflate(R.layout.whats_fragment, parent, false);
        if (attachToParent) 
		{
            // Attaching comes before the lookups, so if a view then proves missing, the root stays
            // added to parent while inflate throws.
            parent.addView(root);
        }
        // missingViewId tracks the id being checked, so the exception names the first absent view
        // in this order.
        int missingViewId = R.id.layout_data_fetch;
        LinearLayoutCompat dataFetchLayout = (LinearLayoutCompat) ViewFinder.findView(root, R.id.layout_data_fetch);
        if (dataFetchLayout != null) 
		{
            // Each level moves missingViewId on before its lookup, so the throw names the one that
            // failed. A null RecyclerView leaves recyler_view_whats. A layout that has the other
            // three views but lacks the title leaves tv_error_title.
            missingViewId = R.id.recyler_view_whats;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(root, R.id.recyler_view_whats);
            if (recyclerView != null) 
			{
                missingViewId = R.id.tv_error_desc;
                TextView errorDescText = (TextView) ViewFinder.findView(root, R.id.tv_error_desc);
                if (errorDescText != null) 
				{
                    missingViewId = R.id.tv_error_title;
                    TextView errorTitleText = (TextView) ViewFinder.findView(root, R.id.tv_error_title);
                    if (errorTitleText != null) 
					{
                        // The cast throws ClassCastException if the layout root is not a
                        // FrameLayout.
                        return new WhatsFragmentBinding((FrameLayout) root, dataFetchLayout, recyclerView, errorDescText, errorTitleText);
                    }
                }
            }
        }
        // getResourceName gives the id in its full package:type/entry form, used only to make the
        // message readable.
        String missingId = root.getResources().getResourceName(missingViewId);
        // Thrown as an unchecked exception, so no partly built binding is ever returned and
        // callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
