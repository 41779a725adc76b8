package app.photopreview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.o_2;
import androidx.lifecycle.e_2;

import app.model.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Chooses a video or photo page for each item and keeps fragmentCache in step with pages as they
 * are created and destroyed.
 */
public class MediaPagerAdapter extends l0_2 {
    /**
     * Passed to new fragments as "initialize_fragment"
     */
    public boolean initialize = true;
    /**
     * Fragments currently instantiated, by position
     */
    public HashMap<Integer, BaseMediaFragment> fragmentCache = new HashMap<>();
    public ArrayList<MediaItem> items;

    public MediaPagerAdapter(d0_2 fm, ArrayList<MediaItem> items) {
        super(fm, 1);
        this.items = items;
    }

    /**
     * Returns the existing fragment when f holds a non-null entry for this position; otherwise it
     * builds a new page.
     */
    @Override
    public Object e(ViewGroup container, int position) {
        o_2 fragment;
        // Check if we've already initialized the fragment
        if (f.size() > position) {
            o_2 f = this.f.get(position);
            if (f != null) {
                fragment = f;
                // Reused fragments are cached again, since the destroy method removes the entry.
                fragmentCache.put(position, (BaseMediaFragment) fragment);
                return fragment;
            }
        }

        if (d == null) {
            d = new androidx.fragment.app.b_2(b);
        }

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
        fragment.h0(args);

        // A non-null entry in e for this position passes its bundle to the new fragment. It throws
        // if fragment.H is already set.
        if (e.size() > position) {
            o_2.f_2 fs = e.get(position);
            if (fs != null) {
                if (fragment.H != null) {
                    throw new IllegalStateException("Fragment already added");
                }
                Bundle savedState = (fs.a != null) ? fs.a : null;
                fragment.b = savedState;
            }
        }

        // Pads f with nulls so set(position) stays in range; e.g. size 2 and position 4 add three
        // nulls.
        while (f.size() <= position) {
            f.add(null);
        }

        fragment.k0(false);
        if (c == 0) {
            fragment.n0(false);
        }
        f.set(position, fragment);
        d.d(container.getId(), fragment, null, 1);

        if (c == 1) {
            d.f(fragment, e_2.c_2.STARTED);
        }

        fragmentCache.put(position, (BaseMediaFragment) fragment);

        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Dropped first so fragmentCache never holds a destroyed page.
        fragmentCache.remove(position);
        o_2 fragment = (o_2) object;
        if (d == null) {
            d = new androidx.fragment.app.b_2(b);
        }
        // e is padded the same way so set(position) stays in range.
        while (e.size() <= position) {
            e.add(null);
        }
        o_2.f_2 savedState = null;
        if (fragment.D()) {
            k0_2 stateManager = b.c.l(fragment.f_4);
            if (stateManager == null || !stateManager.c.equals(fragment)) {
                b.j0(new IllegalStateException(androidx.fragment.app.n_2.a("Fragment ", fragment,
                        " is not currently in the FragmentManager")));
                throw null;
            }
            // State is kept only when stateManager.c.a is above -1; otherwise e gets null for this
            // position.
            if (stateManager.c.a > -1) {
                Bundle bundle = stateManager.o();
                if (bundle != null) {
                    savedState = new o_2.f_2(bundle);
                }
            }
        }
        e.set(position, savedState);
        // Clearing the slot makes the next call for this position build a new fragment.
        f.set(position, null);

        d.e(fragment);
        // g is cleared when it refers to the removed fragment.
        if (fragment.equals(g)) {
            g = null;
        }
    }

    /**
     * items is the list passed to the constructor, not a copy.
     */
    @Override
    public int c() {
        return items.size();
    }
}
