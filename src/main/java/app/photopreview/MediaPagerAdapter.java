package app.photopreview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Chooses a video or photo page for each item and keeps fragmentCache in step with pages as they
 * are created and destroyed.
 */
public class MediaPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Passed to new fragments as "initialize_fragment"
     */
    public boolean initialize = true;
    /**
     * Fragments currently instantiated, by position
     */
    public HashMap<Integer, BaseMediaFragment> fragmentCache = new HashMap<>();
    public ArrayList<MediaItem> items;

    public MediaPagerAdapter(FragmentManager fm, ArrayList<MediaItem> items) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    /**
     * Builds the page for a position; FragmentStatePagerAdapter calls it when it has no fragment
     * there.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Create instance and put media item to bundle
        MediaItem item = items.get(position);
        Bundle args = new Bundle();

        // Type 2 is shown by the video fragment
        if (item.type == 2) {
            fragment = new VideoPreviewFragment();
        } else {
            fragment = new PhotoPreviewFragment();
        }

        // Each page gets its item under "media" and the current initialize flag. Changing
        // initialize later affects only pages created afterwards.
        args.putSerializable("media", item);
        args.putBoolean("initialize_fragment", initialize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Reused fragments are cached again, since the destroy method removes the entry.
        fragmentCache.put(position, (BaseMediaFragment) fragment);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropped first so fragmentCache never holds a destroyed page.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * items is the list passed to the constructor, not a copy.
     */
    @Override
    public int getCount() {
        return items.size();
    }
}
