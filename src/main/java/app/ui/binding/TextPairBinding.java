package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The title row of single_title: its root text view, which is also the title. Neither may be null
 * and neither can be reassigned.
 */
public final class TextPairBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView title;

    public TextPairBinding(
            @NonNull TextView rootView,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.title = title;
    }
}
