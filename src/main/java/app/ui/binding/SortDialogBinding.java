/*
 * Stores the sort dialog's views, which are passed in ready-made. It neither inflates a layout nor
 * looks anything up, so the caller must find every view first.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

/**
 * The albums' sort dialog (layout view_sort_dialog): the sort key options 1 name, 2 size, 4 modified,
 * 16 added, and the order option that sets flag 8.
 */
public final class SortDialogBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RadioGroup sortGroup;

    /**
     * The sort option suffixes skip 8, which belongs to the order flag, so the key bits and the
     * flag never overlap.
     */
    @NonNull
    public final RadioButton sortOption1;

    @NonNull
    public final RadioButton sortOption2;

    @NonNull
    public final RadioButton sortOption4;

    @NonNull
    public final RadioButton sortOption16;

    @NonNull
    public final RadioGroup orderGroup;

    /**
     * Only one button of orderGroup is stored, so the other order choice can be seen only as this
     * one being unchecked or through the group itself.
     */
    @NonNull
    public final RadioButton orderFlagOption;

    public SortDialogBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RadioGroup sortGroup,
            @NonNull RadioButton sortOption1,
            @NonNull RadioButton sortOption2,
            @NonNull RadioButton sortOption4,
            @NonNull RadioButton sortOption16,
            @NonNull RadioGroup orderGroup,
            @NonNull RadioButton orderFlagOption
    ) {
        this.rootLayout = rootLayout;
        this.sortGroup = sortGroup;
        this.sortOption1 = sortOption1;
        this.sortOption2 = sortOption2;
        this.sortOption4 = sortOption4;
        this.sortOption16 = sortOption16;
        this.orderGroup = orderGroup;
        this.orderFlagOption = orderFlagOption;
    }
}
