/*
 * Bundles several unrelated callbacks in one class: each constructor fixes kind and stores two
 * objects, and each interface method casts first and second to the types that method expects. A
 * caller must invoke only the method that fits the constructor it used, or a cast throws
 * ClassCastException. No field changes after construction, so one instance can be called more than
 * once.
 */
package app.photopreview;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import task.BackgroundTask;
import completion.CompletionSource;
import deferred.LazyValue;
import deferred.ValueProvider;
import eventstore.EventDatabase;
import com.google.android.exoplayer2.util.ListenerSet;
import pl.droidsonroids.gif.InputSource;
import playback.PlaybackListener;
import report.Report;
import sync.Guard;
import timing.MediaDuration;
import transport.ScheduleCallback;
import upload.BatchUploader;

/**
 * Shared callback for several interfaces; kind selects which pair of values it works on.
 */
public final class CompositeCallback implements BackgroundTask, Guard.Section, EventDatabase.DbFunction, ListenerSet.Event, LazyValue.Handler, ScheduleCallback {
    /**
     * Set by the constructor to 0, 1, 3, 4, 5 or 6; only invoke reads it.
     */
    public final int kind;
    public final Object first, second;

    public CompositeCallback(PhotoPreviewFragment fragment, InputSource source) {
        kind = 0;
        this.first = fragment;
        this.second = source;
    }

    public CompositeCallback(BatchUploader uploader, com.google.android.datatransport.runtime.d_2 context) {
        kind = 1;
        this.first = uploader;
        this.second = context;
    }

    public CompositeCallback(PlaybackListener.EventInfo callback, MediaDuration duration) {
        kind = 3;
        this.first = callback;
        this.second = duration;
    }

    public CompositeCallback(PlaybackListener.EventInfo callback, String kind) {
        this.kind = 4;
        this.first = callback;
        this.second = kind;
    }

    public CompositeCallback(LazyValue.Handler firstHandler, LazyValue.Handler secondHandler) {
        kind = 5;
        this.first = firstHandler;
        this.second = secondHandler;
    }

    public CompositeCallback(CompletionSource source, Report report) {
        kind = 6;
        this.first = source;
        this.second = report;
    }

    @Override
    public void invoke(Object param1) {
        // Kind 3, built with a duration, fires the duration event; every other kind, including the
        // string-based kind 4, fires the named event.
        switch (kind) {
            default:
                ((PlaybackListener) param1).onNamedEvent();
                break;
            case 3:
                ((PlaybackListener) param1).onDurationEvent();
        }
    }

    @Override
    public Object apply(Object param1) {
        EventDatabase store = (EventDatabase) first;
        Long contextId = store.getContextId((SQLiteDatabase) param1, (com.google.android.datatransport.runtime.d_2) this.second);
        Boolean result;
        // A null id means the context was not found, so the answer is false without running a
        // query.
        if (contextId == null) {
            result = Boolean.FALSE;
        } else {
            // LIMIT 1 stops at the first matching event, so the result is true as soon as one row
            // exists.
            Cursor cursor = store.getDatabase()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            try {
                result = cursor.moveToNext();
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public void onScheduled(Exception param1) {
        CompletionSource source = (CompletionSource) first;
        // A non-null exception fails the source; otherwise it completes with the report given at
        // construction.
        if (param1 != null) source.fail(param1);
        else source.complete((Report) this.second);
    }

    @Override
    public Object perform() {
        BatchUploader uploader = (BatchUploader) first;
        // Loads the events for the transport context held in second from the uploader's event
        // store.
        return uploader.eventStore.loadEvents((com.google.android.datatransport.runtime.d_2) this.second);
    }

    /**
     * Passes the same provider to first and then to second, in that order.
     */
    @Override
    public void onAvailable(ValueProvider param1) {
        ((LazyValue.Handler) first).onAvailable(param1);
        ((LazyValue.Handler) second).onAvailable(param1);
    }

    /**
     * Shows the GIF by giving the stored input source to the fragment's texture view.
     */
    @Override
    public void execute() {
        ((PhotoPreviewFragment) first).binding.gifTextureView.setInputSource((InputSource) second);
    }
}
