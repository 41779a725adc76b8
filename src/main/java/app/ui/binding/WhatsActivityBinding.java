/*
 * Finds each view of an inflated layout by id through ViewFinder and casts it to its widget type,
 * keeping the results in final fields. inflate is the usual entry. The constructor also takes a
 * tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.Vollizen_EditTool.R;
import com.google.android.material.tabs.TabLayout;

import util.ViewFinder;

/**
 * Binding for the whats_activity layout: top bar, tabs, the selection bar with its buttons and the
 * pager of the three status tabs.
 */
public final class WhatsActivityBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnOpenWhatsApp;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout selectionBar;

    @NonNull
    public final TextView btnSelectAll;

    @NonNull
    public final TextView btnClear;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Each cast throws ClassCastException if an id names a view of another type. Unlike
     * WhatsFragmentBinding.inflate, no lookup result is checked here, so a null from ViewFinder is
     * stored as is.
     */
    public WhatsActivityBinding(@NonNull View root) {
        this.rootLayout = (LinearLayout) root;
        this.btnBack = (TextView) ViewFinder.findView(root, R.id.btn_back);
        this.btnOpenWhatsApp = (TextView) ViewFinder.findView(root, R.id.btn_open_whatsapp);
        this.tabLayout = (TabLayout) ViewFinder.findView(root, R.id.tab_layout);
        this.selectionBar = (LinearLayout) ViewFinder.findView(root, R.id.selection_bar);
        this.btnSelectAll = (TextView) ViewFinder.findView(root, R.id.btn_select_all);
        this.btnClear = (TextView) ViewFinder.findView(root, R.id.btn_clear);
        this.btnShare = (TextView) ViewFinder.findView(root, R.id.btn_share);
        this.btnSave = (TextView) ViewFinder.findView(root, R.id.btn_save);
        this.btnDelete = (TextView) ViewFinder.findView(root, R.id.btn_delete);
        this.viewPager = (ViewPager) ViewFinder.findView(root, R.id.view_pager);
    }

    @NonNull
    public static WhatsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached and without
        // parent layout params. The caller must still place it, for example with setContentView.
        return new WhatsActivityBinding(inflater.inflate(R.layout.whats_activity, null, false));
    }
}
