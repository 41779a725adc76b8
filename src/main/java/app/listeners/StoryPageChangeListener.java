package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.Vollizen_EditTool.WhatsStoryActivity;

import story.SelectionListener;

public class StoryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final WhatsStoryActivity activity;

    public StoryPageChangeListener(WhatsStoryActivity activity) {
        this.activity = activity;
    }

    /**
     * When the new position differs from activeTab, the selection bar is hidden
     * and the selection listener of the tab that was active is reset to mode 0. Then activeTab
     * becomes the new position.
     */
    @Override
    public void onPageSelected(int position) {
        if (position != activity.activeTab) {
            activity.binding.selectionBar.setVisibility(View.GONE);
            SelectionListener l;
            if (activity.activeTab == 1) {
                l = activity.secondTabListener;
                if (l != null) l.setMode(0);
            }
            if (activity.activeTab == 0) {
                l = activity.firstTabListener;
                if (l != null) l.setMode(0);
            }
            if (activity.activeTab == 2) {
                l = activity.thirdTabListener;
                if (l != null) l.setMode(0);
            }
        }
        activity.activeTab = position;
    }
}
