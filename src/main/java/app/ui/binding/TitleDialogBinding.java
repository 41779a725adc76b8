/*
 * Inflates the title dialog layout and pairs its LinearLayout root with its title text view.
 * inflate looks up the title view in the new tree and throws, naming the view's resource, if it is
 * missing. A returned binding therefore always has both views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Vollizen_EditTool.R;

import util.ViewFinder;

public final class TitleDialogBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    public TitleDialogBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static TitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_title_layout, null, false);
        TextView titleView = (TextView) ViewFinder.findView(root, R.id.tv_title);
        if (titleView == null) {
            String missingId = root.getResources().getResourceName(R.id.tv_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to LinearLayout, so a layout whose top element is another type fails
        // here with a ClassCastException.
        return new TitleDialogBinding((LinearLayout) root, titleView);
    }
}
