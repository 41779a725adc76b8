/*
 * Lists the video files in the hidden .Statuses media folder as a grid and lets the user preview,
 * share or copy them into the directory given by MediaUtils.getWhatsAppStatusDir(). onCreateView
 * sets up the grid and adapter, hands selectionListener to the host activity and starts
 * StatusLoadTask, whose result reaches loadListener; loadListener stores a copy in statusItems and
 * gives it to the adapter. Actions on one item arrive through itemActionListener by position,
 * while actions on a selection come through selectionListener and pick items whose isSelected is
 * set. Saved copies are added to MediaStore and reported to storySavedListener. The host activity
 * is cast to WhatsStoryActivity and PreviewHost, so it must be both.
 */
package app.story;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Configuration;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.Vollizen_EditTool.WhatsStoryActivity;

import app.gallery.MediaUtils;
import app.story2.WhatsStoryAdapter;
import app.ui.binding.WhatsFragmentBinding;

import app.callback.ItemActionListener;
import app.callback.LoadCallback;
import app.callback.PreviewHost;
import app.callback.StorySavedListener;
import app.model.MediaItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;

import story.SelectionListener;

public class StatusFragment extends Fragment {
  /**
   * Set to an empty list in onCreateView and replaced by loadListener with each load result; the
   * positions passed to itemActionListener index into it.
   */
  public ArrayList<MediaItem> statusItems;
    /**
     * Grid column count: 3 in portrait and 6 otherwise, set again in onCreateView and
     * onConfigurationChanged.
     */
    public int spanCount = 3;
  /**
   * Optional; when set it is told after a single save succeeds and after every batch save.
   */
  public StorySavedListener storySavedListener;
   public WhatsFragmentBinding binding;
   public WhatsStoryAdapter adapter;
   /**
    * Handlers for the host's bulk actions; the activity receives this object through
    * secondTabListener in onCreateView.
    */
   public SelectionListener selectionListener = new SelectionListener() {

        @Override
        public void shareSelected() {
            ArrayList<MediaItem> selectMediaItemList = new ArrayList();
            if (statusItems != null && statusItems.size() > 0) {
                for (int i = 0; i < statusItems.size(); i++) {
                    if (statusItems.get(i).isSelected) {
                        selectMediaItemList.add(statusItems.get(i));
                    }
                }
            }
            // A selection of more than 15 items gets a toast and nothing is shared; 15 or fewer go
            // to ShareSelectedAction through MediaUtils.runAsync.
            if (selectMediaItemList.size() > 15) {
                Toast.makeText(getActivity(), "Maximum 15 Story shared.", Toast.LENGTH_SHORT).show();
            } else {
                MediaUtils.runAsync(new ShareSelectedAction(StatusFragment.this, selectMediaItemList));
            }
        }

        @Override
        public void deleteSelected() {
        }

        @Override
        public void setMode(int i) {
            // The mode goes straight to the adapter; StatusSaveTask passes 0 here after a batch
            // save.
            adapter.setSelectAll(i);
        }

        @Override
        public void saveSelected() {
            ArrayList<MediaItem> selectMediaItemList = new ArrayList();
            if (statusItems != null && statusItems.size() > 0) {
                for (int i = 0; i < statusItems.size(); i++) {
                    if (statusItems.get(i).isSelected) {
                        selectMediaItemList.add(statusItems.get(i));
                        // Flags are cleared while the items are collected, so every item is
                        // already deselected in the model before the copying starts.
                        statusItems.get(i).isSelected = false;
                    }
                }
            }
            // The task runs even with nothing selected: the dialog opens and closes and the
            // success toast is shown.
            new StatusSaveTask(selectMediaItemList, getActivity()).execute(new Void[0]);
        }
    };
   /**
    * Per-item handlers; i is a position in statusItems.
    */
   public ItemActionListener itemActionListener = new ItemActionListener() {

        @Override
        public void onShare(int i) {
              MediaUtils.runAsync(new ShareVideoStatusAction(StatusFragment.this, i));
        }

        @Override
        public void onDelete(int i) {
        }

        @Override
        public void onSave(int i) {
            // The copy keeps the source file name, so saving the same story twice overwrites the
            // earlier copy in saveDir.
            String sourcePath = statusItems.get(i).path;
            String saveDir = MediaUtils.getWhatsAppStatusDir();
            File originalFile = new File(sourcePath);
            FileChannel outChannel = null;
            FileChannel inChannel =null;
            try {
                inChannel = new FileInputStream(originalFile).getChannel();
                outChannel = new FileOutputStream(new File(saveDir, originalFile.getName())).getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
                // Also closed in finally; closing a FileChannel that is already closed has no
                // effect.
                inChannel.close();
                // Adds a MediaStore row for the new copy so that apps reading the media store can
                // find it.
                registerMediaFile(new File(saveDir, originalFile.getName()));
                if (storySavedListener != null) {
                    storySavedListener.onStorySaved();
                }
                Toast.makeText(getActivity(), "Story Saved Successfully.", Toast.LENGTH_SHORT).show();
            } catch (Exception e2) {
                e2.printStackTrace();
                Toast.makeText(getActivity(), "Story save failed! Try after.", Toast.LENGTH_SHORT).show();
            } finally {
                // Runs whether or not the copy succeeded, so both channels are closed on every
                // path.
                try {
                    if (inChannel != null) {
                        inChannel.close();
                    }
                    if (outChannel != null) {
                        outChannel.close();
                    }
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }

        @Override
        public void onPreview(int i) {
            ((PreviewHost) getActivity()).showPreview(i);
        }

        @Override
        public void onSelectionCountChanged(int count) {
            ((WhatsStoryActivity) getActivity()).binding.selectionBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    };

  
   /**
    * Kept so that a scan still running can be cancelled when the view is rebuilt or the fragment
    * pauses.
    */
   public StatusLoadTask loadTask = null;
    public static final int defaultIndex = 0;

      public   LoadCallback loadListener = new LoadCallback() {
        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadFinished(ArrayList<MediaItem> arrayList) {
            // ArrayList.clone is shallow: the fragment gets its own list, but it shares the
            // MediaItem objects with the task's result.
            statusItems = (ArrayList<MediaItem>) arrayList.clone();
            // An empty result hides the grid and shows dataFetchLayout instead; the adapter keeps
            // whatever items it had before.
            if (statusItems == null || statusItems.size() <= 0) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.dataFetchLayout.setVisibility(View.VISIBLE);
                return;
            }
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.dataFetchLayout.setVisibility(View.GONE);
            adapter.setItems(statusItems);
        }

        @Override
        public void onLoadInBackground() {
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle save) {
        binding = WhatsFragmentBinding.inflate(inflater, group, false);
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
        if (getResources().getConfiguration().orientation == 1) {
            spanCount = 3;
        } else {
            spanCount = 6;
        }
        binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // The 1 is the vertical orientation, and the last argument turns off reverse layout.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount, 1, false));

        statusItems =  new ArrayList();
        adapter = new app.story2.WhatsStoryAdapter(getActivity(), itemActionListener,0);
        binding.recyclerView.setAdapter(adapter);
        ((WhatsStoryActivity) getActivity()).secondTabListener = this.selectionListener;
        // If the view is rebuilt while an earlier scan is still running, that scan is cancelled so
        // it cannot deliver a stale list.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }

        // A new task is made each time because an AsyncTask can be executed only once.
        loadTask = new StatusLoadTask(loadListener);
        loadTask.execute(new Void[0]);
        return binding.rootFrame;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so loadListener gets
        // no result from this scan.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Scans the .Statuses folder on a worker thread and returns one MediaItem for each video file.
     * onLoadStart runs on the main thread before the scan, onLoadInBackground runs on the worker
     * thread, and onLoadFinished runs on the main thread with the list.
     */
    public class StatusLoadTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {
         public LoadCallback callback;

        public StatusLoadTask(LoadCallback callBack) {
            this.callback = callBack;
        }
      @Override
        public void onPreExecute() {
          super.onPreExecute();
          if (callback != null) {
            callback.onLoadStart();
          }
        }
      @Override
        public ArrayList<MediaItem> doInBackground(Void... voidArr) {
          if (callback != null) {
            callback.onLoadInBackground();
          }
          ArrayList<MediaItem> mediaList = new ArrayList();
          File[] listFiles = null;
          // From Android 11 (API R) the folder is read under Android/media in external storage;
          // older versions use the top-level path.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
		  String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
		  listFiles = new File(str).listFiles();
          } else {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
            File maus = new File(path);
            listFiles = maus.listFiles();
          }
          // listFiles returns null when the folder is missing or cannot be read, and that case
          // gives an empty list, just like an empty folder.
          if (listFiles == null) {
            return mediaList;
          }
          int length = listFiles.length;
          if (length <= 0) {
            return mediaList;
          }
          for (File absolutePath : listFiles) {
            // Matching is done on the lower-cased path, so "clip.MP4" becomes "clip.mp4" and
            // counts as a video; files with any other extension are skipped.
            String toLowerCase = absolutePath.getAbsolutePath().toLowerCase();
            boolean isVideo;
            if (toLowerCase.endsWith(".mp4") || toLowerCase.endsWith(".mkv") || toLowerCase.endsWith(".avi") || toLowerCase.endsWith(".3gp") || toLowerCase.endsWith(".mov") || toLowerCase.endsWith(".m4v") || toLowerCase.endsWith(".3gpp")) {
              isVideo = true;
            } else {
              isVideo = false;
            }
            if (isVideo) {
              MediaItem mediaFile = new MediaItem();
              mediaFile.path = absolutePath.getAbsolutePath();
              mediaFile.video = true;
              // Every item this scan produces is marked as a video with type 2.
              mediaFile.type = 2;
              mediaList.add(mediaFile);
            }
            // Checked after every file so a cancel from onPause() or from a new onCreateView() stops the scan
            // early, returning the items gathered so far.
            if (isCancelled()) {
              return mediaList;
            }
          }
          return mediaList;
        }

        @Override
        public void onPostExecute(ArrayList<MediaItem> arrayList) {
            super.onPostExecute(arrayList);
            // Runs on the main thread, so the callback can touch views.
            if (callback != null) {
                callback.onLoadFinished(arrayList);
            }
        }

    }

    /**
     * Copies each item into the status directory while a non-cancellable progress dialog is shown.
     * A file that fails is logged, the loop moves on to the next, and the closing toast tells of
     * the failure.
     */
    public class StatusSaveTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog pd;
        public Activity activity;
        /**
         * Set by any file that fails; one failure makes the closing toast report failure even if
         * the other files were copied.
         */
        public boolean failed;
        public ArrayList<MediaItem> stories = new ArrayList();

        public StatusSaveTask(ArrayList<MediaItem> arrayList, Activity activity2) {
            stories = arrayList;
            activity = activity2;
            // The dialog is built here from the given activity and is shown only in onPreExecute.
            pd = new ProgressDialog(activity2);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setTitle("Save Story...");
            pd.setMessage("Progress...");
            pd.setCancelable(false);
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ProgressDialog progressDialog = pd;
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
        @Override
        public Void doInBackground(Void... voidArr) {
            // The target directory is looked up once for the whole batch.
            String outputDir = MediaUtils.getWhatsAppStatusDir();
            Iterator<MediaItem> it = stories.iterator();
			while (it.hasNext()) {
				MediaItem storyItem = it.next();
				File originalFile = new File(storyItem.path);
				// Keeps the source name, so a file of the same name in outputDir is overwritten.
				File savedFile = new File(outputDir, originalFile.getName());
				FileChannel outChannel = null;
				FileChannel inChannel = null;

				try {
					inChannel = new FileInputStream(originalFile).getChannel();
					outChannel = new FileOutputStream(savedFile).getChannel();
					inChannel.transferTo(0, inChannel.size(), outChannel);
					inChannel.close();
					registerMediaFile(savedFile);
					// showToast is called from the worker thread after each file that copies,
					// before the single toast at the end.
					MediaUtils.showToast(activity, "Story Saved Successfully.");
				} catch (Exception e2) {
					e2.printStackTrace();
					failed = true;
				} finally {
					try {
						if (inChannel != null) {
						  inChannel.close();
						}
						if (outChannel != null) {
						  outChannel.close();
						}
					} catch (IOException e3) {
						e3.printStackTrace();
					}
				}
		    }
            return null;
	}
        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            ProgressDialog progressDialog = pd;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Told once per batch, whether or not any copy failed.
            if (storySavedListener != null) {
                storySavedListener.onStorySaved();
            }

            if (adapter != null) {
                // Mode 0 resets the adapter's selection after the save.
                adapter.setSelectAll(0);
            }
            if (activity != null) {
                // One toast sums up the batch: failure if any file failed, success otherwise.
                Toast.makeText(activity, failed ? "Story save failed! Try after." : "Story saved successfully.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Inserts a row into the external MediaStore Files table, with the file's absolute path as
     * _data and its name as _display_name. It uses getActivity(), so it needs the fragment to be
     * attached, and the returned URI is not kept.
     */
    public final void registerMediaFile(File file) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", file.getAbsolutePath());
        contentValues.put("_display_name", file.getName());
        ContentResolver mResolver = getActivity().getContentResolver();
        String filePath = file.getAbsolutePath();
        mResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Uses the same rule as onCreateView, 3 columns in portrait and 6 otherwise. The existing
        // layout manager is updated in place, so the grid lays itself out again without being
        // rebuilt, and only once a view exists.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 3;
        } else {
            spanCount = 6;
        }
        if (binding != null) {
            ((GridLayoutManager) binding.recyclerView.getLayoutManager()).setSpanCount(spanCount);
        }
    }
}
