/*
 * Lists image files from a fixed .Statuses folder in a grid and lets the user preview, share or
 * save them. onCreateView builds the grid, installs selectionListener on the host activity and
 * starts LoadStoriesTask, whose result reaches loadListener; loadListener stores a copy as stories
 * and feeds the adapter. itemListener handles per-item taps from the adapter, and
 * selectionListener handles bulk share and save driven by the activity. Saving copies files into
 * the directory from MediaUtils.getWhatsAppStatusDir() and registers each copy with MediaStore;
 * sharing goes through ShareSingleAction or ShareMultipleAction via MediaUtils.runAsync.
 */
package app.story;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Vollizen_EditTool.WhatsStoryActivity;

import app.callback.ItemActionListener;
import app.callback.LoadCallback;
import app.callback.PreviewHost;
import app.callback.StorySavedListener;
import story.SelectionListener;

import app.gallery.MediaUtils;
import app.model.MediaItem;
import app.story2.WhatsStoryAdapter;
import app.ui.binding.WhatsActivityBinding;
import app.ui.binding.WhatsFragmentBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class StoryListFragment extends Fragment {

    /**
     * Created in onCreateView and null until then, which onConfigurationChanged guards against.
     */
    public WhatsFragmentBinding binding;

    public WhatsStoryAdapter storyAdapter;
    /**
     * Replaced by a clone on every finished load; item positions from the adapter and the bulk
     * actions all index into this list.
     */
    public ArrayList<MediaItem> stories;

    public static final int DEFAULT_POSITION = 0;

    /**
     * Only the latest load is kept: a running task is canceled before a new one starts and again
     * on pause.
     */
    public LoadStoriesTask loadTask;
    /**
     * Optional; a single save notifies it only after a successful copy, while a bulk save always
     * does, even when some copies failed.
     */
    public StorySavedListener saveListener = null;
    /**
     * Grid column count: 3 when the configuration orientation equals 1 and 6 otherwise, set on
     * view creation and on configuration change.
     */
    public int spanCount = 3;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = WhatsFragmentBinding.inflate(inflater, container, false);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        int orientation = getResources().getConfiguration().orientation;

        if (orientation == 1) {
            spanCount = 3;
        } else {
            spanCount = 6;
        }
        // onConfigurationChanged later changes only the span count, so this manager must stay a
        // GridLayoutManager.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false));

        // A new empty list for each view, so until the load finishes, bulk share and save find
        // nothing selected.
        stories = new ArrayList<>();
        storyAdapter = new WhatsStoryAdapter(getActivity(), itemListener, 1);
        binding.recyclerView.setAdapter(storyAdapter);

        ((WhatsStoryActivity) getActivity()).firstTabListener = selectionListener;

        // cancel(true) may interrupt the worker, and a canceled AsyncTask skips onPostExecute, so
        // a stale load never overwrites stories.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        loadTask = new LoadStoriesTask(loadListener);
        loadTask.execute();

        return binding.rootFrame;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume does not restart the load, so a load stopped here leaves stories unchanged
        // until the view is created again.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Installed on the host activity in onCreateView; the activity drives selection mode and bulk
     * actions through it.
     */
    public SelectionListener selectionListener = new SelectionListener() {
        @Override
        public void setMode(int selectedItemCount) {
            storyAdapter.setSelectAll(selectedItemCount);
        }

        @Override
        public void deleteSelected() {
        }

        @Override
        public void shareSelected() {
            ArrayList<MediaItem> shareStories = new ArrayList<>();
            if (stories != null && stories.size() > 0) {
                for (int i = 0; i < stories.size(); i++) {
                    if (stories.get(i).isSelected) {
                        shareStories.add(stories.get(i));
                    }
                }
            }
            // The cap is checked after collecting: 16 selected gives only a toast, 15 or fewer are
            // shared, and selection flags stay set either way.
            if (shareStories.size() > 15) {
                Toast.makeText(getActivity(), "Maximum 15 story shared.", Toast.LENGTH_SHORT).show();
            } else {
                // With nothing selected this still runs, and ShareMultipleAction opens a chooser
                // with no files.
                MediaUtils.runAsync(new ShareMultipleAction(StoryListFragment.this, shareStories));
            }
        }

        @Override
        public void saveSelected() {
            ArrayList<MediaItem> saveStories = new ArrayList<>();
            if (stories != null && stories.size() > 0) {
                for (int i = 0; i < stories.size(); i++) {
                    if (stories.get(i).isSelected) {
                        saveStories.add(stories.get(i));
                        // Flags are cleared while collecting, before any copy runs, so an item is
                        // deselected even if its copy later fails.
                        stories.get(i).isSelected = false;
                    }
                }
            }
            // With nothing selected, the task still shows and hides its dialog, calls saveListener
            // and reports success.
            new SaveStoriesTask(saveStories, getActivity()).execute();
        }
    };

    public ItemActionListener itemListener = new ItemActionListener() {

        @Override
        public void onShare(int position) {
            MediaUtils.runAsync(new ShareSingleAction(StoryListFragment.this, position));
        }

        // Copies directly inside the callback, unlike saveSelected, which moves copying to
        // SaveStoriesTask's worker thread.
        @Override
        public void onSave(int position) {
            String path = stories.get(position).path;
            String destPath = MediaUtils.getWhatsAppStatusDir();

            File source = new File(path);
            // The copy keeps the source file name, so saving the same story twice overwrites the
            // earlier copy.
            File src = new File(destPath, source.getName());
            FileChannel inChannel = null, outChannel = null;
            try {
                inChannel = new FileInputStream(source).getChannel();
                outChannel = new FileOutputStream(src).getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
                inChannel.close();
                addToMediaStore(src);
                // The listener and success toast run only after a finished copy and MediaStore
                // insert; any exception goes to the failure toast.
                if (saveListener != null) {
                    saveListener.onStorySaved();
                }
                Toast.makeText(getActivity(), "Story Saved Successfully.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Story save failed! Try after.", Toast.LENGTH_SHORT).show();
            } finally {
                try {
                    // Both channels are closed on every path; closing inChannel a second time
                    // after success has no effect.
                    if (inChannel != null) inChannel.close();
                    if (outChannel != null) outChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The host activity must implement PreviewHost, or the cast throws ClassCastException.
        @Override
        public void onPreview(int position) {
            ((PreviewHost) getActivity()).showPreview(position);
        }

        @Override
        public void onDelete(int position) {

        }

        // The host must be a WhatsStoryActivity; the selection bar shows for any count above zero
        // and hides at zero.
        @Override
        public void onSelectionCountChanged(int count) {
            ((WhatsStoryActivity) getActivity()).binding.selectionBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Registers a copied file in the external Files collection by absolute path and name;
     * getActivity() must be non-null, and SaveStoriesTask calls this from its worker thread.
     */
    public final void addToMediaStore(File file) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
        contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, file.getName());
        ContentResolver contentResolver = getActivity().getContentResolver();
        Uri originalUri = MediaStore.Files.getContentUri("external");
        String path = file.getAbsolutePath();
        contentResolver.insert(originalUri, contentValues);
    }

    /**
     * Callbacks fire in order: onLoadStart on the main thread, onLoadInBackground on the worker,
     * then onLoadFinished back on the main thread, which a canceled task never reaches. A null
     * listener means nothing is reported.
     */
    public class LoadStoriesTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {

        public LoadCallback listener;

        public LoadStoriesTask(LoadCallback listener) {
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onLoadStart();
            }
        }

        @Override
        protected ArrayList<MediaItem> doInBackground(Void... params) {
            if (listener != null) {
                listener.onLoadInBackground();
            }
            ArrayList<MediaItem> stories = new ArrayList<>();
            String MEDIA_PATH;
            // From API 30 on, WhatsApp keeps statuses under Android/media
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                MEDIA_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
            } else {
                MEDIA_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
            }
            File allStoryDir = new File(MEDIA_PATH);
            // listFiles gives null for a missing or unreadable folder, which ends in an empty
            // result rather than an error.
            File[] storyFiles = allStoryDir.listFiles();
            if (storyFiles != null && storyFiles.length > 0) {
                for (final File fileEntry : allStoryDir.listFiles()) {
                    // Matching on the lower-cased full path makes the test case-insensitive:
                    // IMG.JPG passes, clip.mp4 is skipped.
                    String extension = fileEntry.getAbsolutePath();
                    extension = extension.toLowerCase();
                    boolean isImage = extension.endsWith(".jpg") || extension.endsWith(".jpeg") || extension.endsWith(".png") || extension.endsWith(".bmp") || extension.endsWith(".webp") || extension.endsWith(".heic") || extension.endsWith(".heif");
                    if (isImage) {
                        MediaItem story = new MediaItem();
                        story.path = fileEntry.getAbsolutePath();
                        story.saved = false;
                        stories.add(story);
                    }

                    // Checked after each entry, so a cancel stops the scan early; the partial list
                    // is then dropped because onPostExecute is skipped.
                    if (isCancelled()) {
                        break;
                    }
                }
            }
            return stories;
        }

        @Override
        protected void onPostExecute(ArrayList<MediaItem> result) {
            super.onPostExecute(result);
            if (listener != null) {
                listener.onLoadFinished(result);
            }
        }
    }

    /**
     * Only onLoadFinished does work, and it runs on the main thread, where views and the adapter
     * can be updated.
     */
    public LoadCallback loadListener = new LoadCallback() {
        @Override
        public void onLoadStart() {

        }

        @Override
        public void onLoadInBackground() {

        }

        @Override
        public void onLoadFinished(ArrayList<MediaItem> data) {
            // A shallow clone: the fragment gets its own list of the same MediaItem objects; data
            // is never null, since doInBackground always returns a list.
            stories = (ArrayList<MediaItem>) data.clone();
            if (stories != null && stories.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.dataFetchLayout.setVisibility(View.GONE);
                storyAdapter.setItems(stories);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.dataFetchLayout.setVisibility(View.VISIBLE);
                // requireActivity throws when detached, and the cast fails for any other host
                // type; the catch keeps both cases from crashing the empty-state path.
                try {
                    WhatsActivityBinding activityBinding = ((WhatsStoryActivity)requireActivity()).binding;
                    if(activityBinding !=null){
                        activityBinding.selectionBar.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Bulk save: shows a non-cancelable spinner, copies each story on a worker thread, then
     * dismisses it, notifies saveListener, clears the adapter's selection and shows one summary
     * toast.
     */
    public class SaveStoriesTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<MediaItem> stories = new ArrayList<>();
        public ProgressDialog progressDialog;
        public Activity activity;
        /** Set when a copy fails, so the closing toast tells of the failure. */
        public boolean failed;

        public SaveStoriesTask(ArrayList<MediaItem> stories, Activity act) {
            this.stories = stories;
            this.activity = act;
            // The dialog is built here, so the Activity passed in must be non-null when the task
            // is created.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Save Story...");
            progressDialog.setMessage("Progress...");
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressDialog != null) {
                progressDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String destPath = MediaUtils.getWhatsAppStatusDir();
            // One failed file does not stop the loop: with three files where the second fails, two
            // are copied, but failed is true and the toast reports failure.
            for (MediaItem story : stories) {
                File source = new File(story.path);
                File src = new File(destPath, source.getName());
                FileChannel inChannel = null, outChannel = null;
                try {
                    inChannel = new FileInputStream(source).getChannel();
                    outChannel = new FileOutputStream(src).getChannel();
                    inChannel.transferTo(0, inChannel.size(), outChannel);
                    inChannel.close();
                    addToMediaStore(src);
                    MediaUtils.showToast(activity, "Story Saved Successfully.");
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                } finally {
                    try {
                        if (inChannel != null) inChannel.close();
                        if (outChannel != null) outChannel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Called even when nothing was copied, unlike the single-item save.
            if (saveListener != null) {
                saveListener.onStorySaved();
            }
            if (storyAdapter != null) {
                // Passing 0 matches setMode with no items selected.
                storyAdapter.setSelectAll(0);
            }
            if (activity != null) {
                // Reports failure if any copy failed, success otherwise, including for an empty
                // list.
                Toast.makeText(activity, failed ? "Story save failed! Try after." : "Story saved successfully.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        if (configuration.orientation == 1) {
            spanCount = 3;
        } else {
            spanCount = 6;
        }
        // binding is null before onCreateView, when there is no grid to update.
        if (binding != null) {
            ((GridLayoutManager) binding.recyclerView.getLayoutManager()).setSpanCount(spanCount);
        }

    }
}
