/*
 * Finds the grouping dialog's radio groups and buttons by id on an inflated root and keeps them as
 * final fields. inflate builds the root detached from any parent and hands it to the constructor,
 * which does all the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.Vollizen_EditTool.R;

/**
 * Binding for the dialog_group_media layout: the grouping options (named after their bits) and
 * the order options.
 */
public final class GroupTypeDialogBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RadioGroup typeGroup;
    /**
     * The field suffixes pair numbers with buttons: 1 none, 2 day, 4 date, 8 type, 16 extension,
     * 64 month and 128 date-month; there is no option for 32.
     */
    @NonNull
    public final RadioButton typeOption1;
    @NonNull
    public final RadioButton typeOption2;
    @NonNull
    public final RadioButton typeOption4;
    @NonNull
    public final RadioButton typeOption8;
    @NonNull
    public final RadioButton typeOption16;
    @NonNull
    public final RadioButton typeOption64;
    @NonNull
    public final RadioButton typeOption128;
    @NonNull
    public final RadioGroup flagGroup;
    /**
     * The order options pair 0 with ascending and 1024 with descending.
     */
    @NonNull
    public final RadioButton flagOption0;
    @NonNull
    public final RadioButton flagOption1024;

    /**
     * Lookups are plain findViewById calls with no check, so a missing id leaves that field null
     * instead of throwing. A root that is not a LinearLayout throws ClassCastException at the
     * cast.
     */
    public GroupTypeDialogBinding(@NonNull View root) {
        this.rootView = (LinearLayout) root;
        this.typeGroup = root.findViewById(R.id.rg_group_type);
        this.typeOption1 = root.findViewById(R.id.rb_group_none);
        this.typeOption2 = root.findViewById(R.id.rb_group_day);
        this.typeOption4 = root.findViewById(R.id.rb_group_date);
        this.typeOption8 = root.findViewById(R.id.rb_group_type);
        this.typeOption16 = root.findViewById(R.id.rb_group_extension);
        this.typeOption64 = root.findViewById(R.id.rb_group_month);
        this.typeOption128 = root.findViewById(R.id.rb_group_date_month);
        this.flagGroup = root.findViewById(R.id.rg_group_order);
        this.flagOption0 = root.findViewById(R.id.rb_order_ascending);
        this.flagOption1024 = root.findViewById(R.id.rb_order_descending);
    }

    @NonNull
    public static GroupTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return new GroupTypeDialogBinding(inflater.inflate(R.layout.dialog_group_media, null, false));
    }
}
