/*
 * Shows the saved tab of the story screen as a grid. onCreateView builds the grid and adapter,
 * installs actionListener as the host's thirdTabListener and starts a LoadStoriesTask. The task
 * lists the folder on a worker thread and hands the result to loadListener, which copies it into
 * stories and calls updateEmptyView to fill the adapter. itemListener answers single-item taps
 * from the adapter, and actionListener answers the host's selection-bar buttons. Both read stories
 * by position or by selected flag, so stories must match what the adapter shows.
 */
package app.story;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Vollizen_EditTool.R;
import com.Vollizen_EditTool.WhatsStoryActivity;

import app.callback.ItemActionListener;
import app.callback.LoadCallback;
import app.callback.PreviewHost;
import app.gallery.MediaUtils;
import app.model.MediaItem;
import app.story2.WhatsStoryAdapter;
import app.ui.binding.DeleteDialogBinding;
import app.ui.binding.TitleDialogBinding;
import app.ui.binding.WhatsFragmentBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import story.SelectionListener;

/**
 * Grid of story files found in the directory reported by MediaUtils. It holds the loaded list, the
 * selection listeners and the background load task.
 */
public class SavedStoryFragment extends Fragment {
    public static final int defaultIndex = 0;
    /**
     * The latest load. It is replaced on each onCreateView and cancelled there, or in onPause,
     * while still running.
     */
    public LoadStoriesTask loadTask;
    /**
     * Created in onCreateView with type 2; updateEmptyView pushes stories into it.
     */
    public WhatsStoryAdapter adapter;

    /**
     * This list is replaced wholesale by onLoaded and by bulk delete. It is null until
     * onCreateView and empty until the load finishes.
     */
    public ArrayList<MediaItem> stories;

    /**
     * Scratch set for bulk delete: paths removed from MediaStore are collected here, used to
     * filter stories, then cleared.
     */
    public HashSet<String> deletedPaths = new HashSet<>();

    /**
     * Set in onCreateView and null before it. onConfigurationChanged checks for null;
     * updateEmptyView does not.
     */
    public WhatsFragmentBinding binding;

    /**
     * Grid columns: 3 in portrait, 6 for any other orientation, including undefined.
     */
    public int spanCount = 3;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public SavedStoryFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = WhatsFragmentBinding.inflate(inflater, container, false);
        // Orientation is read here as well as in onConfigurationChanged, because the view can be
        // created in either orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 3;
        } else {
            spanCount = 6;
        }
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        stories = new ArrayList<>();
        // 2 is the Saved tab: its items show delete instead of download.
        adapter = new WhatsStoryAdapter(getActivity(), itemListener, 2);
        // The adapter is attached empty, and items arrive only through updateEmptyView after the
        // load. Next the host activity, which must be a WhatsStoryActivity, gets actionListener so
        // its selection-bar buttons reach this tab.
        binding.recyclerView.setAdapter(adapter);

        ((WhatsStoryActivity)getActivity()).thirdTabListener = actionListener;

        // A task started by an earlier view creation may still be running. A cancelled AsyncTask
        // never reaches onPostExecute, so its result cannot overwrite the new one. An AsyncTask
        // runs only once, hence the new instance.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        // loadListener receives the result. execute() runs the task on AsyncTask's serial
        // executor, so it waits behind any other task queued there.
        loadTask = new LoadStoriesTask(loadListener);
        loadTask.execute();

        return binding.rootFrame;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a load still in flight when this callback fires, so onLoaded is not called
        // afterwards.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            // cancel(true) also interrupts the worker thread; doInBackground itself checks
            // isCancelled only after adding each item.
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        // Nothing restarts the load here. A load cancelled in onPause stays cancelled, and stories
        // keeps its last value until the view is created again.
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Called only when the activity handles the change itself. Otherwise the activity is
        // recreated and onCreateView picks the column count.
        super.onConfigurationChanged(newConfig);

        // Repeats the 3/6 rule from onCreateView so the existing grid follows a rotation without
        // being rebuilt.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            spanCount = 3;
        } else {
            spanCount = 6;
        }
        // binding is null before onCreateView. The cast holds because onCreateView always installs
        // a GridLayoutManager.
        if (binding != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
            // setSpanCount lays out the existing grid again with the new column count.
            layoutManager.setSpanCount(spanCount);
        }
    }



    /**
     * The adapter receives the list only when it has items. With a null or empty list the grid is
     * hidden and the fetch layout shown instead. Requires binding to be set.
     */
    public void updateEmptyView() {
        // An empty list never reaches the adapter, which keeps whatever it held before; the grid
        // is only hidden.
        if (stories != null && stories.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.dataFetchLayout.setVisibility(View.GONE);
            adapter.setItems(stories);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.dataFetchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bulk actions from the host activity. Each acts only on items whose selected flag is set.
     */
    public SelectionListener actionListener = new SelectionListener() {
        @Override
        public void shareSelected() {
            // Walks the whole list in order, so shareStories keeps the grid order.
            ArrayList<MediaItem> shareStories = new ArrayList<>();
            if (stories != null && stories.size() > 0) {
                for (int i = 0; i < stories.size(); i++) {
                    if (stories.get(i).isSelected) {
                        shareStories.add (stories.get(i));
                    }
                }
            }
            // More than 15 selected shows a toast and shares nothing. Zero selected still starts
            // the share with an empty list.
            if (shareStories.size() > 15){
                Toast.makeText(getActivity(), "Maximum 15 Story shared.", Toast.LENGTH_SHORT).show();
            } else {
                // runAsync receives a ShareStoriesAction holding this fragment and the collected
                // list. For example, 16 selected items show the toast, while 15 go ahead.
                MediaUtils.runAsync(new ShareStoriesAction(SavedStoryFragment.this, shareStories));
            }
        }

        @Override
        public void deleteSelected() {
            ArrayList<MediaItem> delStories = new ArrayList<>();
            if (stories != null && stories.size() > 0) {
                for (int i = 0; i < stories.size(); i++) {
                    if (stories.get(i).isSelected) {
                        delStories.add (stories.get(i));
                    }
                }
            }
            // Same cap of 15 as share, with the same message text.
            if (delStories.size() > 15){
                Toast.makeText(getActivity(), "Maximum 15 Story shared.", Toast.LENGTH_SHORT).show();
            } else {
                // Quantity is fixed at 1, so this string does not vary with the number of selected
                // items.
                String title = getResources().getQuantityString(R.plurals.note_deletedialog, 1);
                // Fresh bindings are inflated for each dialog, using this fragment's layout
                // inflater.
                DeleteDialogBinding deleteBind = DeleteDialogBinding.inflate(getLayoutInflater());
                TitleDialogBinding titleBind = TitleDialogBinding.inflate(getLayoutInflater());
                titleBind.titleText.setText(R.string.dialog_dlt_title);
                deleteBind.descText.setText(title);
                // The confirm button gets the delStories snapshot. Selection changes made while
                // the dialog is open are not seen.
                AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.style_AlertDialog)
                        .setPositiveButton(R.string.delete, new DeleteStoriesListener(SavedStoryFragment.this, delStories))
                        .setNegativeButton(R.string.cancle, new CancelDeleteListener(SavedStoryFragment.this))
                        .setCustomTitle(titleBind.rootLayout)
                        .setView(deleteBind.rootScroll)
                        .create();
                dialog.show();

            }
        }

        @Override
        public void saveSelected() {

        }

        @Override
        public void setMode(int selectedVal) {
            // ClearSelectionListener passes 0 and SelectAllStoriesListener passes 1; the value
            // goes to the adapter unchanged.
            adapter.setSelectAll(selectedVal);
        }
    };

    /**
     * Per-item actions. val is an adapter position, used as an index into stories.
     */
    public ItemActionListener itemListener = new ItemActionListener() {
        @Override
        public void onSave(int val) {

        }

        @Override
        public void onShare(int val) {
            // The position is resolved against stories when the task runs, not now.
            MediaUtils.runAsync(new ShareStoryAction(SavedStoryFragment.this, val));
        }

        @Override
        public void onDelete(int val) {
            // Same fixed singular string and layout as the bulk dialog; only the button listeners
            // differ.
            String title = getResources().getQuantityString(R.plurals.note_deletedialog, 1);
            DeleteDialogBinding deleteBind = DeleteDialogBinding.inflate(getLayoutInflater());
            TitleDialogBinding titleBind = TitleDialogBinding.inflate(getLayoutInflater());
            titleBind.titleText.setText(R.string.dialog_dlt_title);
            deleteBind.descText.setText(title);
            // stories must not change between opening the dialog and confirming. Otherwise the
            // position points at a different item or past the end.
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.style_AlertDialog)
                    .setPositiveButton(R.string.delete, new DeleteStoryListener(SavedStoryFragment.this, val))
                    .setNegativeButton(R.string.cancle, new CancelDialogListener(SavedStoryFragment.this))
                    .setCustomTitle(titleBind.rootLayout)
                    .setView(deleteBind.rootScroll)
                    .create();
            // DeleteStoryListener gets the position and CancelDialogListener handles cancel; the
            // bulk path uses CancelDeleteListener instead.
            dialog.show();
        }

        // Hands the position straight to the host, which must implement PreviewHost and resolves
        // it against the shown tab.
        @Override
        public void onPreview(int val) {
            ((PreviewHost)getActivity()).showPreview(val);
        }

        // The count comes from the adapter and drives the host's selection bar: shown above 0,
        // gone at 0.
        @Override
        public void onSelectionCountChanged(int count) {
            ((WhatsStoryActivity) getActivity()).binding.selectionBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Bridge from LoadStoriesTask back to the fragment. Only onLoadFinished does work, and it runs
     * on the main thread because it is called from onPostExecute.
     */
    public LoadCallback loadListener = new LoadCallback() {
        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadFinished(ArrayList<MediaItem> files) {
            // Shallow copy: reassigning or removing from the fragment's list leaves the task's
            // list alone, but the MediaItem objects are shared.
            stories = (ArrayList<MediaItem>) files.clone();

            updateEmptyView();
        }

        @Override
        public void onLoadInBackground() {

        }
    };

    /**
     * Lists the directory off the main thread. It turns every image and video entry into a
     * MediaItem and sorts newest first.
     */
    public class LoadStoriesTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {

        /**
         * May be null; every hook checks it before calling.
         */
        public LoadCallback listener;
        public LoadStoriesTask(LoadCallback listener) {
            this.listener = listener;
        }
        @Override
        public ArrayList<MediaItem> doInBackground(Void... voids) {
            if (listener != null) {
                // Runs on the worker thread, before the folder is listed.
                listener.onLoadInBackground();
            }
            ArrayList<MediaItem> list = new ArrayList<>();
            // The directory is looked up on every run, not cached.
            String path = MediaUtils.getWhatsAppStatusDir();
            File folder = new File(path);

            // listFiles gives null when the path is not a readable directory. That case and an
            // empty folder both yield an empty list.
            File [] filesList = folder.listFiles();
            if (filesList != null && filesList.length > 0) {
                for (int i = 0; i < filesList.length; i++) {
                    MediaItem item = new MediaItem();
                    item.path = filesList[i].getAbsolutePath();
                    item.dateModified = filesList[i].lastModified();
                    // Lower-cased so the extension check ignores case: "CLIP.MP4" counts as video.
                    // Entries with neither a video nor an image extension, such as ".nomedia", are
                    // skipped.
                    String imagePath = filesList[i].getAbsolutePath().toLowerCase();
                    item.video = (imagePath.endsWith(".mp4") || imagePath.endsWith(".mkv")
                            || imagePath.endsWith(".avi") || imagePath.endsWith(".3gp")
                            || imagePath.endsWith(".mov") || imagePath.endsWith(".m4v")
                            || imagePath.endsWith(".3gpp"));
                    if (!item.video && !(imagePath.endsWith(".jpg") || imagePath.endsWith(".jpeg") || imagePath.endsWith(".png") || imagePath.endsWith(".bmp") || imagePath.endsWith(".webp") || imagePath.endsWith(".heic") || imagePath.endsWith(".heif"))) {
                        continue;
                    }
                    // Type codes follow MediaItem: 2 for video, 1 for image. name, id and date
                    // stay unset.
                    item.type = item.video ? 2 : 1;
                    list.add(item);
                    // Checked after adding, so the current item is kept. The partial list is still
                    // sorted, but a cancelled task does not call onPostExecute.
                    if (isCancelled()) {
                        break;
                    }
                }
            }
            // ModifiedTimeComparator orders the collected items; dateModified, taken from
            // lastModified, is the only time field set.
            Collections.sort(list, new ModifiedTimeComparator(this));
            return list;
        }
        @Override
        public void onPostExecute(ArrayList<MediaItem> mp3Items) {
            super.onPostExecute(mp3Items);
            if (listener != null) {
                listener.onLoadFinished(mp3Items);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onLoadStart();
            }
        }
    }

    // Removes the MediaStore row whose file path matches; true only if exactly one row went
    public static boolean deleteMediaFile(String path, Uri baseUri, Context context) {
        // baseUri selects the table, such as an images or video content URI. Zero matching rows
        // and two rows with the same path both give false.
        try {
            // The Images DATA constant names the same path column as the video table, so this
            // selection works for both. Any exception is logged and reported as false.
            int delRow = context.getContentResolver().delete(baseUri, MediaStore.Images.Media.DATA + "=?", new String[]{path});
            return delRow == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
