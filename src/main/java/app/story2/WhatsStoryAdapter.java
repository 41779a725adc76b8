/*
 * Shows story media thumbnails with share, save or delete actions, and a multi-select mode. A mode
 * of 2 shows delete in place of download; any other value shows download. Selection uses each
 * MediaItem's isSelected flag and the static WhatsStoryActivity.selectedCount, so the activity and
 * the adapter share one counter. While that count is above zero, every cell swaps its action menu
 * for a selection mark. Click listeners are set on each full bind and call the ItemActionListener
 * with the position, and every count change is reported through onSelectionCountChanged.
 */
package app.story2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.Vollizen_EditTool.R;
import com.Vollizen_EditTool.WhatsStoryActivity;

import app.callback.ItemActionListener;
import app.gallery.AppPrefs;
import app.ui.binding.WhatsItemBinding;

import app.model.MediaItem;

import java.util.ArrayList;
import java.util.List;
import util.ViewFinder;

public class WhatsStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is replaced as a whole by setItems.
     */
    public ArrayList<MediaItem> items;
    public Activity activity;
    public ItemActionListener listener;
    public LayoutInflater inflater;
    public int mode = 0;

    public WhatsStoryAdapter(Activity activity, ItemActionListener listener,int mode) {
        this.activity = activity;
        // Built once from the activity and reused for every cell that is created.
        this.inflater = LayoutInflater.from(this.activity);
        this.items = new ArrayList<>();
        this.listener = listener;
        this.mode=mode;
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0 rows.
        if (this.items != null && this.items.size() > 0) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.setIsRecyclable(true);
        WhatsItemHolder holder2 = (WhatsItemHolder) holder;
        // The mode is fixed at construction, so every cell shows the same one of delete or
        // download.
        if (this.mode == 2) {
            holder2.binding.lyDelete.setVisibility(View.VISIBLE);
            holder2.binding.lyDownload.setVisibility(View.GONE);
        } else {
            holder2.binding.lyDelete.setVisibility(View.GONE);
            holder2.binding.lyDownload.setVisibility(View.VISIBLE);
        }
        // Both layouts are set in each branch because holders are reused and may still show an
        // earlier row's state.
        if (WhatsStoryActivity.selectedCount > 0) {
            holder2.binding.lyThumbMenu.setVisibility(View.GONE);
            holder2.binding.lySelectMedia.setVisibility(View.VISIBLE);
            if (this.items.get(position).isSelected) {
                holder2.binding.imgSelection.setImageResource(R.drawable.img_round_selected);
            } else {
                holder2.binding.imgSelection.setImageResource(R.drawable.img_round_uncheck);
            }
        } else {
            holder2.binding.lyThumbMenu.setVisibility(View.VISIBLE);
            holder2.binding.lySelectMedia.setVisibility(View.GONE);
        }
        // Loads the path with Glide's default options, tied to the activity's lifecycle.
        com.bumptech.glide.Glide.with(activity).load(this.items.get(position).path).into(holder2.binding.imgWhatsThumb);

        // The listeners capture the position passed to this bind and are replaced on every full
        // bind.
        holder2.binding.lyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WhatsStoryAdapter.this.listener != null) {
                    WhatsStoryAdapter.this.listener.onShare(position);
                }
            }
        });
        holder2.binding.lyDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WhatsStoryAdapter.this.listener != null) {
                    WhatsStoryAdapter.this.listener.onSave(position);
                }
            }
        });
        holder2.binding.lyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WhatsStoryAdapter.this.listener != null) {
                    WhatsStoryAdapter.this.listener.onDelete(position);
                }
            }
        });
        holder2.binding.imgWhatsThumb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press starts selection only when none is active. The whole list is
                // refreshed, not one row, because every cell must swap its action menu for the
                // selection mark.
                if (WhatsStoryActivity.selectedCount < 1) {
                    WhatsStoryAdapter.this.items.get(position).isSelected = true;
                    WhatsStoryAdapter.this.notifyDataSetChanged();
                    WhatsStoryActivity.selectedCount++;
                    notifySelectionChanged();
                }
                // Consumed, so no tap follows the long press.
                return true;
            }
        });

        holder2.binding.imgWhatsThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles the item only in selection mode. With nothing selected, a tap on
                // the thumbnail opens the preview when tap_to_view_whats_story is on.
                if (WhatsStoryActivity.selectedCount > 0) {
                    MediaItem item = WhatsStoryAdapter.this.items.get(position);
                    if (item.isSelected) {
                        item.isSelected = false;
                        WhatsStoryActivity.selectedCount--;
                    } else {
                        item.isSelected = true;
                        WhatsStoryActivity.selectedCount++;
                    }
                    // When the count falls to 0, every cell must bring back its action menu, so
                    // the whole list is refreshed. Otherwise the Boolean.TRUE payload sends only
                    // this row through the partial bind. For example, with 2 selected, deselecting
                    // one leaves 1 and refreshes just that row.
                    if (WhatsStoryActivity.selectedCount <= 0) {
                        WhatsStoryAdapter.this.notifyDataSetChanged();
                    } else {
                        WhatsStoryAdapter.this.notifyItemChanged(position, Boolean.TRUE);
                    }
                    notifySelectionChanged();
                } else if (AppPrefs.getBooleanPref(activity, "tap_to_view_whats_story", false)) {
                    WhatsStoryAdapter.this.listener.onPreview(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A partial bind touches only the menu and selection views. The thumbnail, the mode
        // buttons and the listeners stay as set by the last full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        WhatsItemHolder holder2 = (WhatsItemHolder) holder;
        if (WhatsStoryActivity.selectedCount > 0) {
            holder2.binding.lyThumbMenu.setVisibility(View.GONE);
            holder2.binding.lySelectMedia.setVisibility(View.VISIBLE);
            if (this.items.get(position).isSelected) {
                holder2.binding.imgSelection.setImageResource(R.drawable.img_round_selected);
                return;
            }
            holder2.binding.imgSelection.setImageResource(R.drawable.img_round_uncheck);
            return;
        }
        holder2.binding.lyThumbMenu.setVisibility(View.VISIBLE);
        holder2.binding.lySelectMedia.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = this.inflater.inflate(R.layout.view_whats_item, parent, false);
        // id is overwritten before each lookup, so the exception names the first of the seven
        // views that was not found.
        int id = R.id.img_selection;
        ImageView selection = (ImageView) ViewFinder.findView(rootView, id);
        if (selection != null) {
            id = R.id.img_whats_thumb;
            AppCompatImageView thumb = (AppCompatImageView) ViewFinder.findView(rootView, id);
            if (thumb != null) {
                id = R.id.ly_delete;
                LinearLayoutCompat delete = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
                if (delete != null) {
                    id = R.id.ly_download;
                    LinearLayoutCompat download = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
                    if (download != null) {
                        id = R.id.ly_select_media;
                        LinearLayoutCompat selectMedia = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
                        if (selectMedia != null) {
                            id = R.id.ly_share;
                            LinearLayoutCompat share = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
                            if (share != null) {
                                id = R.id.ly_thumb_menu;
                                LinearLayoutCompat thumbMenu = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
                                if (thumbMenu != null) {
                                    // The inflated root must be a ConstraintLayout for this cast
                                    // to succeed.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    WhatsItemBinding binding = new WhatsItemBinding(
                                            root, selection, thumb, delete,
                                            download, selectMedia, share, thumbMenu);
                                    return new WhatsItemHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));
    }



    public void setSelectAll(int mSelectedOptionIndex) {
        // Index 0 clears every item, titles included. Any other index selects and counts only
        // non-title items. For example, 6 items with 1 title give a count of 5.
        WhatsStoryActivity.selectedCount = 0;
        int i;
        if (mSelectedOptionIndex == 0) {
            for (i = 0; i < this.items.size(); i++) {
                this.items.get(i).isSelected = false;
            }
        } else {
            for (i = 0; i < this.items.size(); i++) {
                if (!this.items.get(i).isTitle) {
                    this.items.get(i).isSelected = true;
                    WhatsStoryActivity.selectedCount++;
                }
            }
        }
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    public void notifySelectionChanged() {
        if (this.listener != null) {
            // Clamps a negative count to 0 before reporting. Nothing is clamped or reported
            // without a listener.
            if (WhatsStoryActivity.selectedCount < 0) {
                WhatsStoryActivity.selectedCount = 0;
            }
            this.listener.onSelectionCountChanged(WhatsStoryActivity.selectedCount);
        }
    }

    public void setItems(ArrayList<MediaItem> items) {
        // The caller's list is stored as is, so later changes to it need their own notify call.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public class WhatsItemHolder extends RecyclerView.ViewHolder {
        public WhatsItemBinding binding;

        public WhatsItemHolder(WhatsItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
