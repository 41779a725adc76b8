/*
 * Hosts three story fragments in a ViewPager, with tab titles from a parallel array, and routes
 * each selection-bar button to a listener that receives this activity. The fragments are built
 * once as fields, so the pager, showPreview and StorySavedHandler all reach the same instances.
 * Saving from the Images or Videos tab calls StorySavedHandler, which reloads the Saved tab.
 * selectedCount is static, so it outlives a closed screen and is zeroed in onCreate.
 */
package com.Vollizen_EditTool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Preview.ActivityMediaPreview;

import app.callback.PreviewHost;
import app.callback.StorySavedListener;
import app.listeners.OpenWhatsAppListener;
import app.listeners.ClearSelectionListener;
import app.listeners.StoryPageChangeListener;
import app.listeners.ShareSelectedStoriesListener;
import app.listeners.SelectAllStoriesListener;
import app.listeners.DeleteSelectedStoriesListener;
import app.listeners.SaveSelectedStoriesListener;
import app.listeners.WhatsStoryBackListener;
import app.model.MediaItem;
import app.story.StatusFragment;
import app.story.StoryListFragment;
import app.story.SavedStoryFragment;
import app.ui.binding.WhatsActivityBinding;
import story.SelectionListener;

import java.util.ArrayList;

/**
 * WhatsApp status saver: tabs 0 Images, 1 Videos and 2 Saved, and the selection bar whose buttons
 * act on the shown tab's selection listener.
 */
public class WhatsStoryActivity extends AppCompatActivity implements PreviewHost {

    // items selected in the shown tab; WhatsStoryAdapter keeps it
    public static int selectedCount = 0;

    public WhatsActivityBinding binding;
    /**
     * showPreview picks its list by this index: 0 is Images, 1 is Videos and anything else is
     * Saved. It starts at 0, the pager's first page.
     */
    public int activeTab = 0;
    public SelectionListener firstTabListener;
    public SelectionListener secondTabListener;
    public SelectionListener thirdTabListener;

    public StoryListFragment imagesFragment = new StoryListFragment();
    public StatusFragment videosFragment = new StatusFragment();
    public SavedStoryFragment savedFragment = new SavedStoryFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WhatsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        // Zeroed so that a static count left from an earlier screen does not carry into this one.
        selectedCount = 0;

        // The Images and Videos tabs each get their own handler, and the Saved tab gets none.
        imagesFragment.saveListener = new StorySavedHandler();
        videosFragment.storySavedListener = new StorySavedHandler();
        final Fragment[] fragments = {imagesFragment, videosFragment, savedFragment};
        final int[] titles = {R.string.story_tab_images, R.string.story_tab_videos, R.string.story_tab_saved};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page reaches the resumed
        // state.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Both arrays are indexed by page position, so fragments and titles must keep the
                // same length and order.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new StoryPageChangeListener(this));

        binding.btnSelectAll.setOnClickListener(new SelectAllStoriesListener(this));
        binding.btnClear.setOnClickListener(new ClearSelectionListener(this));
        binding.btnShare.setOnClickListener(new ShareSelectedStoriesListener(this));
        binding.btnSave.setOnClickListener(new SaveSelectedStoriesListener(this));
        binding.btnDelete.setOnClickListener(new DeleteSelectedStoriesListener(this));
        binding.btnOpenWhatsApp.setOnClickListener(new OpenWhatsAppListener(this));
        binding.btnBack.setOnClickListener(new WhatsStoryBackListener(this));
    }

    /**
     * Opens the preview on the shown tab's list at position.
     */
    @Override
    public void showPreview(int position) {
        ArrayList<MediaItem> list = activeTab == 0 ? imagesFragment.stories
                : activeTab == 1 ? videosFragment.statusItems : savedFragment.stories;
        Intent intent = new Intent(this, ActivityMediaPreview.class);
        intent.putExtra("media_list", list);
        // position indexes the chosen tab's list as it is now, and the whole list goes into the
        // intent.
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * A story copy was saved: the Saved tab, once its view exists, lists its folder again.
     */
    public class StorySavedHandler implements StorySavedListener {
        @Override
        public void onStorySaved() {
            // Until the Saved tab's view exists, binding is null and no reload starts.
            if (savedFragment.binding != null) {
                // Each save builds a new task with the fragment's loadListener and stores it in
                // loadTask, instead of running the stored task again.
                savedFragment.loadTask = savedFragment.new LoadStoriesTask(savedFragment.loadListener);
                savedFragment.loadTask.execute();
            }
        }
    }
}
