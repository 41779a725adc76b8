/*
 * Inflates the delete dialog layout and wraps its scrolling root and description text in one
 * object. inflate builds the view tree, looks up the description view, throws if it is absent, and
 * only then constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.Vollizen_EditTool.R;

import util.ViewFinder;

public final class DeleteDialogBinding {
    @NonNull
    public final NestedScrollView rootScroll;

    @NonNull
    public final TextView descText;

    public DeleteDialogBinding(
            @NonNull NestedScrollView rootScroll,
            @NonNull TextView descText
    )     
	{
        this.rootScroll = rootScroll;
        this.descText = descText;
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) 
	{
        // A null parent with attachToRoot false returns the layout's own root, not attached to any
        // parent.
        View root = inflater.inflate(R.layout.dailog_delete, null, false);
        TextView descView = (TextView) ViewFinder.findView(root, R.id.tv_desc);
        if (descView == null) 
		{
            // getResourceName turns the numeric ID into its readable package:id/entry form, so the
            // message names the missing view.
            String missingId = root.getResources().getResourceName(R.id.tv_desc);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DeleteDialogBinding((NestedScrollView) root, descView);
    }
}
