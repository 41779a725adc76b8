/*
 * Three hooks a loader calls around one load: before it starts, during it on the worker, and with
 * the result.
 */
package app.callback;

import app.model.MediaItem;

import java.util.ArrayList;

/**
 * Progress of a story list load task.
 */
public interface LoadCallback {

    void onLoadStart();

    // called on the worker thread
    void onLoadInBackground();

    void onLoadFinished(ArrayList<MediaItem> items);
}
