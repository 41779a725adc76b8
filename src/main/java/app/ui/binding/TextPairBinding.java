package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Pairs a title and a subtitle text view; neither may be null and neither can be reassigned.
 */
public final class TextPairBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public TextPairBinding(
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
