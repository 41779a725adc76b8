/*
 * Wraps a scrollable text editor layout, exposing the outer ScrollView and the editable text field
 * as final non-null fields. The constructor receives six views from a caller that has already
 * found them and keeps those two.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public final class ScrollEditBinding {
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatEditText editText;

    public ScrollEditBinding(
            @NonNull ScrollView scrollView,
            @NonNull TextView firstSpareText,
            @NonNull TextView secondSpareText,
            @NonNull AppCompatEditText editText,
            @NonNull LinearLayout spareLayout,
            @NonNull ScrollView spareScrollView
    ) {
        this.scrollView = scrollView;
        this.editText = editText;
    }
}
