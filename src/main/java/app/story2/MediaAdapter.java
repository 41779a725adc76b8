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

import svg.SvgTransitionOptions;

import app.gallery.AppPrefs;

import app.ui.binding.TextPairBinding;
import app.ui.binding.SquareImageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k3.g_2;

import u2.k_2;

import listeners.MediaListener;
import listeners.PreviewHost;

import app.model.MediaItem;
import util.ViewFinder;

/**
 * Grid of title rows and media rows. selectedCount is static, so all instances share it, and every
 * new adapter resets it to 0.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public MediaListener listener;
    public static int selectedCount = 0;
    public ArrayList<MediaItem> items = new ArrayList<>();
    public PreviewHost callback;

    public MediaAdapter(Activity activity, PreviewHost callback, MediaListener listener) {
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
        return items.get(position).isTitle ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaItem item = items.get(position);
        Activity activity = this.activity;
        boolean isCenterCrop = AppPrefs.getBooleanPref(activity, "CenterCropImage", true);

        // Title rows only set their text. getItemViewType guarantees a TitleHolder for them, so
        // the cast below only ever sees media rows.
        if (item.isTitle) { // check if holder is title holder
            ((TitleHolder) holder).binding.title.setText(item.title);
            return;
        }

        MediaHolder mholder = (MediaHolder) holder;

        // The mark is shown only on selected items during selection mode. Unselected rows hide it
        // rather than showing an unchecked icon.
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

        if (item.video) {
            mholder.binding.video.setVisibility(View.VISIBLE);
        } else {
            mholder.binding.video.setVisibility(View.GONE);
        }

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
        // A non-empty payload only reloads the thumbnail. The selection mark and the video badge
        // keep their last full-bind state, and title rows are skipped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        MediaItem item = items.get(position);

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
        // Any view type other than 1 gets the title layout. Its root TextView fills both fields of
        // TextPairBinding.
        if (viewType != 1) {
            View binding = this.activity.getLayoutInflater().inflate(R.layout.single_title, viewGroup, false);
            Objects.requireNonNull(binding, "rootView");
            TextView textView = (TextView) binding;
            TextPairBinding textPairBinding = new TextPairBinding(textView, textView);
            return new TitleHolder(textPairBinding);
        }

        View rootView = this.activity.getLayoutInflater()
                .inflate(R.layout.singleview_media, viewGroup, false);
        // Views are looked up in a fixed order. id keeps the last id tried, so the exception names
        // the first missing view.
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

        k3.a_2 options = new g_2()
                .w(new n3.b_2(uri))
                .x(true)
                .t(com.bumptech.glide.g_2.LOW)
                .g(k_2.d);

        if (isCenterCrop) {
            options.d();
        }

        com.bumptech.glide.c_2.d(activity)
                .l()
                .M(uri)
                .E_3(options)
                .J(thumbView);
    }

    public void loadJpg(String uri, SquareImageView thumbView, boolean isCenterCrop) {
        Log.d("aj12", "LoadJpg: " + uri);

        k3.a_2 options = new g_2()
                .w(new n3.b_2(uri))
                .t(com.bumptech.glide.g_2.LOW)
                .g(k_2.d);

        if (isCenterCrop) {
            options.d();
        }

        com.bumptech.glide.c_2.d(activity)
                .o(uri)
                .E_3(options)
                .P(d3.c_2.b())
                .J(thumbView);
    }

    public void loadSvg(String uri, SquareImageView thumbView, boolean isCenterCrop) {
        k3.a_2 options = new g_2()
                .w(new n3.b_2(uri));

        if (isCenterCrop) {
            options.d();
        }

        com.bumptech.glide.c_2.d(activity)
                .d(PictureDrawable.class)
                .K(new SvgTransitionOptions())
                .M(uri)
                .E_3(options)
                .P(d3.c_2.b())
                .J(thumbView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!activity.isDestroyed()) {
            com.bumptech.glide.c_2.d(activity).m(holder
                    .itemView);
        }
    }

    public void notifySelectionChanged() {
        // The clamp turns any negative count into 0. Nothing is clamped or reported when callback
        // is null, and the report goes to callback, not listener.
        if (this.callback != null) {
            if (selectedCount <= 0) {
                selectedCount = 0;
            }
            this.callback.onSelectionCountChanged(selectedCount);
        }
    }

    /**
     * Index 0 clears only non-title rows. Any other value selects them all, and the count is
     * rebuilt from 0: 3 titles and 20 media rows give 20.
     */
    public void setSelectAll(int mSelectedOptionIndex) {
        selectedCount = 0;
        int i;
        if (mSelectedOptionIndex == 0) {
            for (i = 0; i < this.items.size(); i++) { // only non-title rows carry a selection state
                if (!((MediaItem) this.items.get(i)).isTitle) {
                    ((MediaItem) this.items.get(i)).isSelected = false;
                }
            }
        } else {
            for (i = 0; i < this.items.size(); i++) {
                if (!((MediaItem) this.items.get(i)).isTitle) {
                    ((MediaItem) this.items.get(i)).isSelected = true;
                    selectedCount++;
                }
            }
        }
        notifySelectionChanged();
        a.b();
    }

    public class MediaHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public SquareImageBinding binding;

        public MediaHolder(SquareImageBinding binding) {
            super(binding.rootView);
            this.binding = binding;

            this.binding.thumbnail.setOnClickListener(MediaHolder.this);
            this.binding.thumbnail.setOnLongClickListener(MediaHolder.this);
        }

        @Override
        public void onClick(View view) {
            // Any exception while handling the tap is printed and the tap is dropped.
            try {
                int e = e();
                // In selection mode a tap toggles the item and moves the count by one. Otherwise
                // the listener gets the index and the item.
                if (selectedCount > 0) {
                    if (!items.get(e).isSelected) {
                        items.get(e).isSelected = true;
                        MediaAdapter.this.d(e);
                        selectedCount++;
                        notifySelectionChanged();
                    } else {
                        items.get(e).isSelected = false;
                        MediaAdapter.this.d(e);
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
            // A long press starts selection mode only when nothing is selected. Returning true
            // consumes it, so no tap follows the same press.
            if (selectedCount < 1) {
                int e = e();
                items.get(e).isSelected = true;
                MediaAdapter.this.d(e);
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
