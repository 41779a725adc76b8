/*
 * Shows a grid of media thumbnails broken up by title rows, and supports a multi-select mode.
 * items mixes title entries and media entries. getItemViewType maps them to view types 0 and 1,
 * and onCreateViewHolder builds a TitleHolder or a MediaHolder to match. Selection state is each
 * MediaItem's isSelected flag plus the static selectedCount; selection mode is on while that count
 * is above zero. MediaHolder's click handlers change the flag and the count, refresh the row and
 * report the count to the SelectionCountListener. Outside selection mode, a tap goes to the
 * MediaListener instead.
 */
package app.story2;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalveTra.SquareImageView;
import com.Vollizen_EditTool.R;

import svg.SvgSoftwareLayerListener;

import app.gallery.AppPrefs;

import app.ui.binding.TextPairBinding;
import app.ui.binding.SquareImageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import listeners.MediaListener;
import listeners.SelectionCountListener;

import app.model.MediaItem;
import util.ViewFinder;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public MediaListener listener;
    /**
     * Static, so every MediaAdapter instance shares one counter, and constructing any adapter
     * resets it to 0 for all of them.
     */
    public static int selectedCount = 0;
    public ArrayList<MediaItem> items = new ArrayList<>();
    public SelectionCountListener callback;

    public MediaAdapter(Activity activity, SelectionCountListener callback, MediaListener listener) {
        this.activity = activity;
        this.callback = callback;
        this.listener = listener;
        selectedCount = 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0 for title rows, 1 for media rows
    @Override
    public int getItemViewType(int position) {
        // The bind methods cast holders according to this mapping, so a title must always be type
        // 0 and media type 1.
        return items.get(position).isTitle ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaItem item = items.get(position);
        Activity activity = this.activity;
        boolean isCenterCrop = AppPrefs.getBooleanPref(activity, "CenterCropImage", true);

        // Title rows only set their text. They carry no selection mark, badge or thumbnail.
        if (item.isTitle) { // check if holder is title holder
            ((TitleHolder) holder).binding.title.setText(item.title);
            return;
        }

        MediaHolder mholder = (MediaHolder) holder;

        // Holders are reused, so the GONE branches must clear a check mark left over from an
        // earlier row. The mark shows only when selection mode is on and this item is selected.
        if (selectedCount > 0) {
            if (item.isSelected) {
                mholder.binding.select.setVisibility(View.VISIBLE);
                mholder.binding.select.setImageResource(R.drawable.img_round_selected);
            } else {
                mholder.binding.select.setVisibility(View.GONE);
            }
        } else {
            mholder.binding.select.setVisibility(View.GONE);
        }

        // The video badge is set both ways for the same reuse reason.
        if (item.video) {
            mholder.binding.video.setVisibility(View.VISIBLE);
        } else {
            mholder.binding.video.setVisibility(View.GONE);
        }

        // A type of 4 goes to loadGif, 16 goes to loadSvg, and any other value goes to loadJpg.
        if (item.type == 4) {
            loadGif(item.path, mholder.binding.thumbnail, isCenterCrop);
        } else if (item.type == 16) {
            loadSvg(item.path, mholder.binding.thumbnail, isCenterCrop);
        } else {
            loadJpg(item.path, mholder.binding.thumbnail, isCenterCrop);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A partial bind (non-empty payloads) only reloads the thumbnail. The select mark and
        // video badge stay as last bound. The click handlers call notifyItemChanged without a
        // payload, so they get a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        MediaItem item = items.get(position);

        // Title rows have no thumbnail to refresh.
        if (item.isTitle) {
            return;
        }

        Activity activity = this.activity;
        boolean isCenterCrop = AppPrefs.getBooleanPref(activity, "CenterCropImage", true);

        MediaHolder mholder = (MediaHolder) holder;

        if (item.type == 4) {
            loadGif(item.path, mholder.binding.thumbnail, isCenterCrop);
        } else if (item.type == 16) {
            loadSvg(item.path, mholder.binding.thumbnail, isCenterCrop);
        } else {
            loadJpg(item.path, mholder.binding.thumbnail, isCenterCrop);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than 1 gets the title layout. Its root view is itself the TextView,
        // so it fills both slots of the TextPairBinding.
        if (viewType != 1) {
            View binding = this.activity.getLayoutInflater().inflate(R.layout.single_title, viewGroup, false);
            Objects.requireNonNull(binding, "rootView");
            TextView textView = (TextView) binding;
            TextPairBinding textPairBinding = new TextPairBinding(textView, textView);
            return new TitleHolder(textPairBinding);
        }

        View rootView = this.activity.getLayoutInflater()
                .inflate(R.layout.singleview_media, viewGroup, false);
        // As in the other adapters, id ends up holding the first missing view, so the exception
        // names it.
        int id = R.id.select;
        ImageView select = (ImageView) ViewFinder.findView(rootView, id);
        if (select != null) {
            id = R.id.thumbnail;
            SquareImageView thumbnail = (SquareImageView) ViewFinder.findView(rootView, id);
            if (thumbnail != null) {
                id = R.id.video;
                ImageView video = (ImageView) ViewFinder.findView(rootView, id);
                if (video != null) {
                    RelativeLayout root = (RelativeLayout) rootView;
                    SquareImageBinding binding = new SquareImageBinding(
                            root, select, thumbnail, video);
                    return new MediaHolder(binding);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }

    public void loadGif(String uri, SquareImageView thumbView, boolean isCenterCrop) {

        // Like the album GIF loader, this skips the memory cache, but it keeps only the
        // transformed result on disk.
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(uri))
                .skipMemoryCache(true)
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        if (isCenterCrop) {
            options.centerCrop();
        }

        Glide.with(activity)
                .asGif()
                .load(uri)
                .apply(options)
                .into(thumbView);
    }

    public void loadJpg(String uri, SquareImageView thumbView, boolean isCenterCrop) {
        Log.d("aj12", "LoadJpg: " + uri);

        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(uri))
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        if (isCenterCrop) {
            options.centerCrop();
        }

        Glide.with(activity)
                .load(uri)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(thumbView);
    }

    public void loadSvg(String uri, SquareImageView thumbView, boolean isCenterCrop) {
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(uri));

        if (isCenterCrop) {
            options.centerCrop();
        }

        Glide.with(activity)
                .as(PictureDrawable.class)
                .listener(new SvgSoftwareLayerListener())
                .load(uri)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(thumbView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!activity.isDestroyed()) {
            // Skipped on a destroyed activity, where Glide would reject the call. Otherwise it
            // cancels any pending load into the recycled view.
            Glide.with(activity).clear(holder
                    .itemView);
        }
    }

    /**
     * Reports only when a callback is set, and only then clamps a negative count.
     */
    public void notifySelectionChanged() {
        if (this.callback != null) {
            // For example, a count that has dropped to -1 is reset to 0, and 0 is reported.
            if (selectedCount <= 0) {
                selectedCount = 0;
            }
            this.callback.onSelectionCountChanged(selectedCount);
        }
    }

    /**
     * Index 0 clears every media row and leaves the count at 0. Any other index selects every
     * non-title row and counts it. For example, 2 title rows and 10 media rows give a count of 10.
     */
    public void setSelectAll(int mSelectedOptionIndex) {
        selectedCount = 0;
        int i;
        if (mSelectedOptionIndex == 0) {
            for (i = 0; i < this.items.size(); i++) { // only non-title rows carry a selection state
                if (!this.items.get(i).isTitle) {
                    this.items.get(i).isSelected = false;
                }
            }
        } else {
            for (i = 0; i < this.items.size(); i++) {
                if (!this.items.get(i).isTitle) {
                    this.items.get(i).isSelected = true;
                    selectedCount++;
                }
            }
        }
        // The count is reported first. The full refresh then redraws every row's check mark,
        // because all of them may have changed.
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    public class MediaHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public SquareImageBinding binding;

        public MediaHolder(SquareImageBinding binding) {
            super(binding.rootView);
            this.binding = binding;

            // Only the thumbnail gets listeners, so taps on the select mark or the video badge do
            // nothing.
            this.binding.thumbnail.setOnClickListener(MediaHolder.this);
            this.binding.thumbnail.setOnLongClickListener(MediaHolder.this);
        }

        @Override
        public void onClick(View view) {
            try {
                int e = getAdapterPosition();
                // In selection mode a tap toggles this row and moves the count by one. For
                // example, with 3 selected, tapping a selected row leaves 2. Deselecting the last
                // one brings the count to 0, which ends selection mode.
                if (selectedCount > 0) {
                    if (!items.get(e).isSelected) {
                        items.get(e).isSelected = true;
                        MediaAdapter.this.notifyItemChanged(e);
                        selectedCount++;
                        notifySelectionChanged();
                    } else {
                        items.get(e).isSelected = false;
                        MediaAdapter.this.notifyItemChanged(e);
                        selectedCount--;
                        notifySelectionChanged();
                    }
                } else if (listener != null) {
                    listener.onItemClick(e, items.get(e));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // A long press starts selection mode only when nothing is selected and the cell still
            // has a position. Returning true consumes it, so no tap follows the same press.
            if (selectedCount < 1 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int e = getAdapterPosition();
                items.get(e).isSelected = true;
                MediaAdapter.this.notifyItemChanged(e);
                // The count becomes 1 here, which turns on selection mode, so later taps toggle
                // rows instead of opening them.
                selectedCount++;
                notifySelectionChanged();
            }
            return true;
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public TextPairBinding binding;

        public TitleHolder(TextPairBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
