package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import insets.InsetsListener;
import insets.ViewInsets;
import insets.WindowInsetsState;

/**
 * Hands the pager's insets to every page and reports back only what no page consumed, so the
 * pager's parent never sees insets a page already used.
 */
public class PagerInsetsListener implements InsetsListener {
    public final ViewPager pager;
    public final Rect insets;

    public PagerInsetsListener(ViewPager viewPager) {
        this.pager = viewPager;
        this.insets = new Rect();
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState windowInsets) {
        WindowInsetsState applied = ViewInsets.applyInsets(view, windowInsets);
        // A consumed result leaves nothing for the pages, so it is returned unchanged.
        if (applied.isConsumed()) {
            return applied;
        }
        // The rect is reused across calls and starts from the full insets, so the min below can
        // only shrink it.
        Rect rect = this.insets;
        rect.left = applied.getLeft();
        rect.top = applied.getTop();
        rect.right = applied.getRight();
        rect.bottom = applied.getBottom();
        // Every page gets the insets; keep the smallest value any page left over.
        int childCount = this.pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsState childInsets = ViewInsets.dispatchInsets(this.pager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        // Example: pages leaving top insets of 24 and 0 report top 0.
        return applied.replace(rect.left, rect.top, rect.right, rect.bottom);
    }
}
