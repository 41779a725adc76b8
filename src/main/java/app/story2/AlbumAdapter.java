/*
 * Shows albums as cards in a RecyclerView, each with a cover thumbnail, a name and an item-count
 * line. onCreateViewHolder inflates the card layout and wraps its views in an AlbumItemBinding.
 * The bind methods read the public albums list by position and pick one of three Glide loaders by
 * the album's mimeType. Two preferences are read on every bind: one turns center-crop on for
 * covers, the other adds the album's formatted total size to the count line. Clicking a card
 * passes only the adapter position to the MediaListener, with a null item.
 */
package app.story2;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Vollizen_EditTool.R;

import app.gallery.AppPrefs;
import app.gallery.MediaUtils;

import app.ui.binding.AlbumItemBinding;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import svg.SvgSoftwareLayerListener;

import listeners.MediaListener;

import app.model.AlbumItem;
import util.ViewFinder;

public class AlbumAdapter extends RecyclerView.Adapter {

    /**
     * Callers fill or replace this list directly. getItemCount tolerates null, but the bind
     * methods index it directly, so each bound position must exist in its current contents.
     */
    public ArrayList<AlbumItem> albums = new ArrayList<>();
    public Activity activity;
    public MediaListener listener;

    public AlbumAdapter(Activity activity, MediaListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so a null list shows no rows instead of throwing here.
        if (albums == null || albums.size() <= 0) {
            return 0;
        }
        return albums.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View rootView = this.activity.getLayoutInflater()
                .inflate(R.layout.singleview_album, viewGroup, false);
        // id is overwritten before each lookup, so when the chain falls through it holds the first
        // view that was not found. For example, if the name view is absent, id is R.id.name when
        // the exception below is built.
        int id = R.id.card_view;
        CardView cardView = (CardView) ViewFinder.findView(rootView, id);
        if (cardView != null) {
            // The inflated root must be a LinearLayout. It fills both the root-view slot and the
            // layout slot of the binding.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.name;
            TextView name = (TextView) ViewFinder.findView(rootView, id);
            if (name != null) {
                id = R.id.size;
                TextView size = (TextView) ViewFinder.findView(rootView, id);
                if (size != null) {
                    id = R.id.thumbnail;
                    ImageView thumbnail = (ImageView) ViewFinder.findView(rootView, id);
                    if (thumbnail != null) {
                        AlbumItemBinding binding = new AlbumItemBinding(
                                root, cardView, root, name, size, thumbnail);
                        return new AlbumHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the four required views is missing from the inflated layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Activity activity = this.activity;
        // Preferences are read on each bind, so a changed setting shows on rows as they are next
        // bound, without recreating the adapter.
        boolean isTabToViewFolderSize = AppPrefs.getBooleanPref(activity, "tap_to_view_folder_size", false);
        boolean isCenterCrop = AppPrefs.getBooleanPref(this.activity, "CenterCropImage", true);
        AlbumHolder holder2 = (AlbumHolder) holder;

        // A mimeType of 4 goes to loadGif, 16 goes to loadSvg, and any other value goes to
        // loadImage.
        if (albums.get(position).mimeType == 4) {
            loadGif(albums.get(position).coverPath, holder2.binding.thumbnail, isCenterCrop);
        }
        else if (albums.get(position).mimeType == 16) {
            loadSvg(albums.get(position).coverPath, holder2.binding.thumbnail, isCenterCrop);
        } else {
            loadImage(albums.get(position).coverPath, holder2.binding.thumbnail, isCenterCrop);
        }
        holder2.binding.name.setText(this.albums.get(position).name);
        // For example, itemCount 12 gives "12 Items". With the size preference on it becomes "12
        // Items (" plus the formatted size plus ") ", ending in a space.
        String item = this.albums.get(position).itemCount + " Items";
        if (isTabToViewFolderSize) {
            item = item + " (" + MediaUtils.formatFileSize(this.albums.get(position).totalSize) + ") ";
        }
        holder2.binding.size.setText(item);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full bind. A non-empty one reloads the cover and rewrites
        // the count line but leaves the name text as last bound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        Activity activity = this.activity;
        boolean isTabToViewFolderSize = AppPrefs.getBooleanPref(activity, "tap_to_view_folder_size", false);
        boolean isCenterCrop = AppPrefs.getBooleanPref(this.activity, "CenterCropImage", true);


        AlbumHolder holder2 = (AlbumHolder) holder;
        if (albums.get(position).mimeType == 4) {
            loadGif(albums.get(position).coverPath, holder2.binding.thumbnail, isCenterCrop);
        }
        else if (albums.get(position).mimeType == 16) {
            loadSvg(albums.get(position).coverPath, holder2.binding.thumbnail, isCenterCrop);
        }else {
            loadImage(albums.get(position).coverPath, holder2.binding.thumbnail, isCenterCrop);
        }

        String item = this.albums.get(position).itemCount + " Items";
        if (isTabToViewFolderSize) {
            item = item + " (" + MediaUtils.formatFileSize(this.albums.get(position).totalSize) + ") ";
        }
        holder2.binding.size.setText(item);
    }

    public void loadGif(String uri, ImageView thumbView, boolean isCenterCrop) {

        // The path-based signature keys cache entries by URI. Animated covers skip the memory
        // cache, and DiskCacheStrategy.ALL keeps both source and decoded data on disk.
        BaseRequestOptions<?> options = new RequestOptions()
                .signature(new ObjectKey(uri))
                .skipMemoryCache(true)
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The return value of centerCrop is ignored, so this relies on the call changing the
        // options object it is made on.
        if (isCenterCrop) {
            options.centerCrop();
        }

       // Glide.with(activity) ties the load to the activity's lifecycle, so pending requests stop
       // when the activity is destroyed.
       Glide.with(activity).asGif()
               .load(uri)
               .apply(options)
               .into(thumbView);
    }

    public void loadImage(String uri, ImageView thumbView, boolean isCenterCrop) {

        // RESOURCE stores only the decoded, transformed result on disk. Unlike loadGif, this load
        // may use the memory cache, and it cross-fades in.
        BaseRequestOptions<?> options = new RequestOptions()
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

    public void loadSvg(String uri, ImageView thumbView, boolean isCenterCrop)
    {
        BaseRequestOptions<?> options = new RequestOptions()
                .signature(new ObjectKey(uri));

        if (isCenterCrop) {
            options.centerCrop();
        }

        // Decodes into a PictureDrawable with an SvgSoftwareLayerListener attached. No priority or
        // disk strategy is set, so Glide's defaults apply.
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
        // Glide rejects requests for a destroyed activity, so the clear is skipped then. Otherwise
        // it cancels any pending load into the recycled card, so a late result cannot land in a
        // reused view.
        if (!activity.isDestroyed()) {
            Glide.with(activity).clear(holder.itemView);
        }
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {
        public AlbumItemBinding binding;

        public AlbumHolder(AlbumItemBinding binding){
            super(binding.rootView);
            this.binding=binding;

            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than at bind time, so it
                    // follows rows that have moved since they were bound.
                    int p = AlbumHolder.this.getAdapterPosition();
                    if (AlbumAdapter.this.listener != null) {
                        AlbumAdapter.this.listener.onItemClick(p, null);
                    }
                }
            });
        }
    }
}
