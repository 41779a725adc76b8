/*
 * Packs many small deferred jobs into one Runnable type. Each constructor records a numeric type
 * and two objects, and run switches on the type, casts the objects back and does that job, so a
 * case must read target and payload the same way its constructor stored them. The jobs include
 * finishing sign-in, forwarding events and exceptions, scanning a view for content, loading or
 * destroying a web view, collecting media track metadata, building an image report and applying
 * queued player state. The pending-task job can repost itself instead of running.
 */
package api.client;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.j1_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.s2_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.z1_2;
import com.google.android.gms.internal.ads.z5_2;

import account.AccountAccess;
import account.AccountResolution;

import ads.AdManager;

import app.touch.AdContent;
import app.touch.AdEvent;
import app.touch.AdEventRelay;
import app.touch.AdExecutors;
import app.touch.AdLog;
import app.touch.AttributionTracker;
import app.touch.ByteBlock;
import app.touch.ByteBlockOutput;
import app.touch.ConfigRegistry;
import app.touch.EntryRegistry;
import app.touch.EventHandler;
import app.touch.HandlerEvent;
import app.touch.ImageMessage;
import app.touch.ListTimeline;
import app.touch.MediaTimeline;
import app.touch.MessageBuilder;
import app.touch.MessageForwarder;
import app.touch.MessageSink;
import app.touch.NativeVideoPlayer;
import app.touch.PeriodId;
import app.touch.PlatformInfo;
import app.touch.PlaybackController;
import app.touch.PlayerCallbacks;
import app.touch.PlayerEventListener;
import app.touch.PlayerOwner;
import app.touch.PlayerState;
import app.touch.PooledExecutor;
import app.touch.QueuedRequest;
import app.touch.RemoteAdapter;
import app.touch.RenderRequest;
import app.touch.ReportMessage;
import app.touch.RequestDispatcher;
import app.touch.RequestSource;
import app.touch.Setting;
import app.touch.Settings;
import app.touch.SharedLock;
import app.touch.StateUpdate;
import app.touch.SurfaceWrapper;
import app.touch.ViewRenderer;
import app.touch.ViewabilityConfig;
import app.touch.ViewabilityMonitor;
import app.touch.WebViewHolder;

import connection.ConnectionOutcome;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import scan.ScanCounts;

import signin.SignInReply;

import task.PendingTask;
import task.TaskHost;

import util.ThreadState;

import wrapper.WrappedObject;

/**
 * type picks the branch of run; target and payload hold the two objects that branch works on, and
 * which argument goes where is fixed per constructor, not by name.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    public TaskRunnable(EntryRegistry registry, j1_2 adUnit) {
        this.type = 5;
        this.target = adUnit;
        this.payload = registry;
    }

    public TaskRunnable(RequestSource source, d2_2 future) {
        this.type = 19;
        this.target = source;
        this.payload = future;
    }

    public TaskRunnable(ViewabilityMonitor monitor, m2_2 view) {
        this.type = 20;
        this.target = monitor;
        this.payload = view;
    }

    /**
     * Types 2 and 28 do the same thing in run: the exception goes to the dispatcher's s.
     */
    public TaskRunnable(com.google.android.gms.internal.ads.n0_2 dispatcher, Exception ex) {
        this.type = 2;
        this.target = dispatcher;
        this.payload = ex;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.n0_2 dispatcher, HandlerEvent event) {
        this.type = 1;
        this.target = dispatcher;
        this.payload = event;
    }

    public TaskRunnable(AdManager manager, AdEvent event) {
        this.type = 22;
        this.target = manager;
        this.payload = event;
    }

    /**
     * The marker is not stored; it only gives this constructor a signature distinct from the
     * two-argument exception form so it can pick type 28.
     */
    public TaskRunnable(com.google.android.gms.internal.ads.n0_2 dispatcher, Exception ex, android.support.v4.media.a_2 marker) {
        this.type = 28;
        this.target = dispatcher;
        this.payload = ex;
    }

    /**
     * Unlike most constructors, the dispatcher goes into payload and the message into target.
     */
    public TaskRunnable(com.google.android.gms.internal.ads.n0_2 dispatcher, String message) {
        this.type = 3;
        this.payload = dispatcher;
        this.target = message;
    }

    public TaskRunnable(MessageForwarder forwarder, String message) {
        this.type = 23;
        this.target = forwarder;
        this.payload = message;
    }

    /**
     * The dispatcher is stored as payload and the request as target, the reverse of the argument
     * order.
     */
    public TaskRunnable(RequestDispatcher dispatcher, QueuedRequest request) {
        this.type = 25;
        this.payload = dispatcher;
        this.target = request;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.n0_2 dispatcher, SharedLock lock) {
        this.type = 4;
        this.payload = dispatcher;
        this.target = lock;
    }

    /**
     * Type 29 has no case of its own in run; the default branch handles it.
     */
    public TaskRunnable(PendingTask task, TaskHost host) {
        this.type = 29;
        this.payload = task;
        this.target = host;
    }

    /**
     * The marker is not stored; it only separates this signature from the dispatcher and String
     * form, choosing type 27 instead of 3.
     */
    public TaskRunnable(com.google.android.gms.internal.ads.n0_2 dispatcher, String value, android.support.v4.media.a_2 marker) {
        this.type = 27;
        this.target = dispatcher;
        this.payload = value;
    }

    public TaskRunnable(PlaybackController controller, StateUpdate update) {
        this.type = 26;
        this.target = controller;
        this.payload = update;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.p_2 fetchTask, View view) {
        this.type = 8;
        this.payload = fetchTask;
        this.target = view;
    }

    /**
     * Both fields come from the holder: payload is the holder itself and target its web view,
     * which run destroys.
     */
    public TaskRunnable(WebViewHolder holder) {
        this.type = 24;
        this.payload = holder;
        this.target = holder.webView;
    }

    public TaskRunnable(com.google.android.gms.internal.ads.w0_2 webHolder, String html) {
        this.type = 9;
        this.target = webHolder;
        this.payload = html;
    }

    public TaskRunnable(NativeVideoPlayer player, MediaPlayer mediaPlayer) {
        this.type = 13;
        this.payload = player;
        this.target = mediaPlayer;
    }

    public TaskRunnable(m2_2 view, JSONObject jsonObject) {
        this.type = 16;
        this.target = view;
        this.payload = jsonObject;
    }

    public TaskRunnable(q2_2 video, Map command) {
        this.type = 14;
        this.target = video;
        this.payload = command;
    }

    public TaskRunnable(AttributionTracker tracker, ViewGroup viewGroup) {
        this.type = 18;
        this.target = tracker;
        this.payload = viewGroup;
    }

    public TaskRunnable(s2_2 owner, Runnable runnable) {
        this.type = 15;
        this.target = owner;
        this.payload = runnable;
    }

    public TaskRunnable(ViewRenderer renderer, RenderRequest request) {
        this.type = 17;
        this.target = renderer;
        this.payload = request;
    }

    /**
     * The handler is stored as payload and the reply as target, the reverse of the argument order.
     */
    public TaskRunnable(SignInHandler signInHandler, SignInReply reply) {
        this.type = 0;
        this.payload = signInHandler;
        this.target = reply;
    }

    public TaskRunnable(j1_2 adUnit, AdContent content) {
        this.type = 21;
        this.target = adUnit;
        this.payload = content;
    }

    public TaskRunnable(SurfaceWrapper wrapper, SharedLock lock) {
        this.type = 6;
        this.payload = wrapper;
        this.target = lock;
    }

    public TaskRunnable(MessageSink sink, String message) {
        this.type = 11;
        this.target = sink;
        this.payload = message;
    }

    public TaskRunnable(SurfaceWrapper wrapper, Surface surface) {
        this.type = 7;
        this.payload = wrapper;
        this.target = surface;
    }

    public TaskRunnable(u1_2 sampler, Bitmap bitmap) {
        this.type = 12;
        this.target = sampler;
        this.payload = bitmap;
    }

    public TaskRunnable(RemoteAdapter adapter, WrappedObject wrapped) {
        this.type = 10;
        this.payload = adapter;
        this.target = wrapped;
    }

    @Override
    public final void run() {
        // Each case relies on the objects its constructor stored; calling run on an object built
        // for another type would throw ClassCastException.
        switch (this.type) {
            // Finishes sign-in from a reply. A failed outcome goes straight to the callback's b. A
            // success still needs a successful account resolution, and only then are the account
            // access and scopes stored on the connection and, if its e flag is set, used to get
            // the remote service. Each path that returns normally disconnects the handler's
            // client.
            case 0: {
                final SignInHandler signInHandler = (SignInHandler) this.payload;
                final SignInReply reply = (SignInReply) this.target;
                Objects.requireNonNull(signInHandler);
                final ConnectionOutcome connectionResult = reply.outcome;
                if (connectionResult.isSuccess()) {
                    final AccountResolution resolution = reply.resolution;
                    // A successful reply with no resolution throws NullPointerException here,
                    // before the client is disconnected.
                    Objects.requireNonNull(resolution, "null reference");
                    final ConnectionOutcome resolveOutcome = resolution.outcome;
                    if (!resolveOutcome.isSuccess()) {
                        final String value = String.valueOf(resolveOutcome);
                        // 48 is the exact length of the fixed prefix, so the builder only grows by
                        // the outcome text.
                        Log.wtf("SignInCoordinator", new StringBuilder(value.length() + 48).append("Sign-in succeeded with resolve account failure: ").append(value).toString(), new Exception());
                        ((com.google.android.gms.common.api.internal.c_2.c_3) signInHandler.callback).b(resolveOutcome);
                        signInHandler.client.disconnect();
                        return;
                    }
                    final SignInCallback callback = signInHandler.callback;
                    final AccountAccess accountAccess = resolution.getAccountAccess();
                    final Set<Scope> scopes = signInHandler.scopes;
                    final com.google.android.gms.common.api.internal.c_2.c_3 connection = (com.google.android.gms.common.api.internal.c_2.c_3) callback;
                    Objects.requireNonNull(connection);
                    // Both values must be present; a null account access or a null scope set is
                    // failed with outcome 4 instead of being stored.
                    if (accountAccess != null && scopes != null) {
                        connection.c = accountAccess;
                        connection.d = scopes;
                        // When e is unset the values are only stored on the connection and no
                        // remote service is requested.
                        if (connection.e) {
                            connection.a.getRemoteService(accountAccess, scopes);
                        }
                    }
                    else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.b(new ConnectionOutcome(4));
                    }
                }
                else {
                    ((com.google.android.gms.common.api.internal.c_2.c_3) signInHandler.callback).b(connectionResult);
                }
                signInHandler.client.disconnect();
                return;
            }
            case 1: {
                // Hands the event to the dispatcher's c, which must be an EventHandler for this
                // type.
                final com.google.android.gms.internal.ads.n0_2 dispatcher = (com.google.android.gms.internal.ads.n0_2) this.target;
                final HandlerEvent event = (HandlerEvent) this.payload;
                final EventHandler handler = (EventHandler) dispatcher.c;
                final int sdkLevel = PlatformInfo.sdkLevel;
                handler.handle(event);
                return;
            }
            case 2: {
                ((com.google.android.gms.internal.ads.n0_2) this.target).s((Exception) this.payload);
                return;
            }
            // Works as a barrier: run cannot finish until no other thread holds the same lock
            // object.
            case 4: {
                // only acquires and releases the lock
                synchronized ((SharedLock) this.target) {
                }
                return;
            }
            // Calls e on the ad unit first, then f on each value in the registry's entries,
            // walking them by index.
            case 5: {
                final j1_2 adUnit = (j1_2) this.target;
                adUnit.e();
                // The size is read once, before the loop starts.
                for (int size = ((EntryRegistry) this.payload).entries.size(), k = 0; k < size; ++k) {
                    ((EntryRegistry) this.payload).entries.valueAt(k).f();
                }
                return;
            }
            // Calls zzC on the owner's player callbacks when they are set, then falls through into
            // type 6 to return.
            case 7: {
                final SurfaceWrapper wrapper = (SurfaceWrapper) this.payload;
                final PlayerOwner owner = (PlayerOwner) wrapper.owner;
                final Surface surface = (Surface) this.target;
                final PlayerCallbacks callbacks = ((i2_2) owner).B;
                if (callbacks != null) {
                    callbacks.zzC();
                }
            }
            // Type 6 does nothing when run; type 7 reaches this return by falling through.
            case 6: {
                return;
            }
            // Scans a view for content. It builds a content record from the fetch task's fields,
            // skips a view that already carries the task's tag, and adds the record to the task's
            // buffer d only when the scan found something and the record is not a repeat.
            case 8: {
                final com.google.android.gms.internal.ads.p_2 fetchTask = (com.google.android.gms.internal.ads.p_2) this.payload;
                final View view = (View) this.target;
                Objects.requireNonNull(fetchTask);
                try {
                    final com.google.android.gms.internal.ads.l_2 content = new com.google.android.gms.internal.ads.l_2(fetchTask.f, fetchTask.v, fetchTask.w, fetchTask.x, fetchTask.y, fetchTask.z, fetchTask.A, fetchTask.D);
                    final Context context = zzs.zzf().e();
                    // The tag check needs both a context and a non-empty task tag; the view tag is
                    // read by an id resource whose name comes from the viewTagIdName setting,
                    // looked up in the app's own package.
                    if (context != null && !TextUtils.isEmpty((CharSequence) fetchTask.B)) {
                        final Resources resources = context.getResources();
                        final Setting<String> tagSetting = Settings.viewTagIdName;
                        final String tag = (String) view.getTag(resources.getIdentifier(ConfigRegistry.instance.c.a(tagSetting), "id", context.getPackageName()));
                        // A view already tagged with the task's tag is left alone, so nothing is
                        // scanned or queued.
                        if (tag != null && tag.equals(fetchTask.B)) {
                            return;
                        }
                    }
                    // a scans the view into content and returns two counts; b is called on content
                    // before the counts are checked.
                    final ScanCounts counts = fetchTask.a(view, content);
                    content.b();
                    // With both counts zero nothing is queued, and a nonzero secondCount always
                    // queues. With secondCount zero, the record is queued only if content.k is
                    // nonzero and an equal record is not already in the buffer's list d. For
                    // example, firstCount 3, secondCount 0 and k 2 queues unless a matching record
                    // is there; k 0 queues nothing.
                    if (counts.firstCount != 0 || counts.secondCount != 0) {
                        final int secondCount = counts.secondCount;
                        if (secondCount != 0 || content.k != 0) {
                            if (secondCount == 0) {
                                final com.google.android.gms.internal.ads.m_2 buffer = fetchTask.d;
                                boolean alreadyQueued = true;
                                // The membership test runs under the buffer's b lock; the add
                                // through k happens after that lock is released.
                                synchronized (buffer.b) {
                                    if (!((List) buffer.d).contains(content)) {
                                        alreadyQueued = false;
                                    }
                                }
                                if (alreadyQueued) {
                                    return;
                                }
                            }
                            fetchTask.d.k(content);
                        }
                    }
                }
                catch (Exception ex2) {
                    AdLog.zzg("Exception in fetchContentOnUIThread", ex2);
                    final z1_2 adState = zzs.zzg();
                    n1_2.d(adState.e, adState.f).b(ex2, "ContentFetchTask.fetchContent");
                }
                return;
            }
            case 9: {
                final com.google.android.gms.internal.ads.w0_2 webHolder = (com.google.android.gms.internal.ads.w0_2) this.target;
                // Loads the string into the holder's web view a as HTML text, encoded as UTF-8.
                webHolder.a.loadData((String) this.payload, "text/html", "UTF-8");
                return;
            }
            case 10: {
                // Wraps the target with z5_2.a and hands it to the adapter's remote E; a
                // RemoteException is logged instead of thrown.
                try {
                    // lets the RemoteException handler compile
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((RemoteAdapter) this.payload).remote.E(z5_2.a((WrappedObject) this.target));
                }
                catch (RemoteException x) {
                    AdLog.zzl("#007 Could not call remote method.", (Throwable) x);
                }
                return;
            }
            case 11: {
                final MessageSink sink = (MessageSink) this.target;
                // Hands the message to the sink's zza on whatever thread runs this job.
                sink.zza((String) this.payload);
                return;
            }
            // Encodes the bitmap as PNG, builds an image message from the bytes and sets it as the
            // image on the sampler's report builder a. PNG is lossless, so the platform ignores
            // the quality value 0 passed to compress.
            case 12: {
                final u1_2 sampler = (u1_2) this.target;
                final Bitmap bitmap = (Bitmap) this.payload;
                Objects.requireNonNull(sampler);
                final ByteBlock defaultBlock = ByteBlock.DEFAULT;
                final ByteBlockOutput output = new ByteBlockOutput(128);
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
                // Compression runs before the lock is taken, so only the message building is done
                // under the sampler's h lock.
                synchronized (sampler.h) {
                    final MessageBuilder reportBuilder = sampler.a;
                    final MessageBuilder imageBuilder = ImageMessage.newBuilder();
                    final ByteBlock data = output.toByteBlock();
                    // Each setter follows the same check: a builder marked built calls copyOnWrite
                    // and is marked unbuilt before its instance is changed.
                    if (imageBuilder.isBuilt) {
                        imageBuilder.copyOnWrite();
                        imageBuilder.isBuilt = false;
                    }
                    ImageMessage.setData((ImageMessage) imageBuilder.instance, data);
                    if (imageBuilder.isBuilt) {
                        imageBuilder.copyOnWrite();
                        imageBuilder.isBuilt = false;
                    }
                    ImageMessage.applyTypeDefault((ImageMessage) imageBuilder.instance);
                    if (imageBuilder.isBuilt) {
                        imageBuilder.copyOnWrite();
                        imageBuilder.isBuilt = false;
                    }
                    ImageMessage.applyStateDefault((ImageMessage) imageBuilder.instance);
                    final ImageMessage image = (ImageMessage) imageBuilder.build();
                    if (reportBuilder.isBuilt) {
                        reportBuilder.copyOnWrite();
                        reportBuilder.isBuilt = false;
                    }
                    ReportMessage.setImage((ReportMessage) reportBuilder.instance, image);
                }
                return;
            }
            // Collects track metadata from the media player and sends it as one onMetadataEvent,
            // then tells the playback listener through e.
            case 13: {
                final NativeVideoPlayer player = (NativeVideoPlayer) this.payload;
                final MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                final Map<Integer, String> descriptions = NativeVideoPlayer.codeDescriptions;
                final Setting<Boolean> enabledSetting = Settings.metadataEventsEnabled;
                // Metadata is gathered only when the metadataEventsEnabled setting is on and the
                // player has a listener; the playback listener's e runs whenever it is set, either
                // way.
                if (ConfigRegistry.instance.c.a(enabledSetting) && player.listener != null) {
                    if (mediaPlayer != null) {
                        final MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                        if (trackInfo != null) {
                            final HashMap<String, String> map = new HashMap<String, String>();
                            for (int length = trackInfo.length, index = 0; index < length; ++index) {
                                final MediaPlayer.TrackInfo trackInfo2 = trackInfo[index];
                                if (trackInfo2 != null) {
                                    final int trackType = trackInfo2.getTrackType();
                                    // In MediaPlayer.TrackInfo, type 1 is video and 2 is audio;
                                    // other types, such as text, are skipped.
                                    if (trackType != 1) {
                                        if (trackType != 2) {
                                            continue;
                                        }
                                        final MediaFormat format = trackInfo2.getFormat();
                                        if (format == null) {
                                            continue;
                                        }
                                        if (format.containsKey("mime")) {
                                            map.put("audioMime", format.getString("mime"));
                                        }
                                        // The codecs-string key is only read from API level 30,
                                        // where MediaFormat defines it.
                                        if (Build.VERSION.SDK_INT < 30) {
                                            continue;
                                        }
                                        if (!format.containsKey("codecs-string")) {
                                            continue;
                                        }
                                        map.put("audioCodec", format.getString("codecs-string"));
                                    }
                                    else {
                                        final MediaFormat format2 = trackInfo2.getFormat();
                                        if (format2 != null) {
                                            if (format2.containsKey("frame-rate")) {
                                                // The frame rate may be stored as a float or an
                                                // integer; the float read comes first, and an
                                                // integer read is the fallback on
                                                // ClassCastException.
                                                try {
                                                    map.put("frameRate", String.valueOf(format2.getFloat("frame-rate")));
                                                }
                                                catch (ClassCastException castError) {
                                                    map.put("frameRate", String.valueOf(format2.getInteger("frame-rate")));
                                                }
                                            }
                                            if (format2.containsKey("bitrate")) {
                                                // The video bitrate is kept on the player as well as
                                                // reported.
                                                player.bitrate = format2.getInteger("bitrate");
                                                map.put("bitRate", String.valueOf(player.bitrate));
                                            }
                                            if (format2.containsKey("width") && format2.containsKey("height")) {
                                                final int integer = format2.getInteger("width");
                                                final int integer2 = format2.getInteger("height");
                                                // Width and height are only reported together, for
                                                // example as 1280x720; the capacity 23 fits two
                                                // signed ints of up to 11 characters each plus the
                                                // separator.
                                                map.put("resolution", new StringBuilder(23).append(integer).append("x").append(integer2).toString());
                                            }
                                            if (format2.containsKey("mime")) {
                                                map.put("videoMime", format2.getString("mime"));
                                            }
                                            if (Build.VERSION.SDK_INT < 30) {
                                                continue;
                                            }
                                            if (!format2.containsKey("codecs-string")) {
                                                continue;
                                            }
                                            map.put("videoCodec", format2.getString("codecs-string"));
                                        }
                                    }
                                }
                            }
                            // A later track of the same kind overwrites earlier values in the map,
                            // and an empty map sends no event.
                            if (!map.isEmpty()) {
                                player.listener.m("onMetadataEvent", map);
                            }
                        }
                    }
                }
                final f2_2 playbackListener = ((NativeVideoPlayer) this.payload).playbackListener;
                if (playbackListener != null) {
                    ((g2_2) playbackListener).e();
                }
                return;
            }
            case 14: {
                ((q2_2) this.target).a.m("pubVideoCmd", (Map) this.payload);
                return;
            }
            case 15: {
                ((PooledExecutor) AdExecutors.background).execute(new ForwardingTask((s2_2) this.target, (Runnable) this.payload));
                return;
            }
            case 16: {
                ((m2_2) this.target).t("AFMA_updateActiveView", (JSONObject) this.payload);
                return;
            }
            case 17: {
                ((ViewRenderer) this.target).render((RenderRequest) this.payload);
                return;
            }
            // Reports attribution from the ad state's t when its h is present; hasContainer is 1
            // only when a view group was given. State 1 or 2 is reported as its own number, state
            // 6 as two reports, 2 then 1, and any other state as nothing.
            case 18: {
                final AttributionTracker tracker = (AttributionTracker) this.target;
                int hasContainer = 0;
                if (this.payload != null) {
                    hasContainer = 1;
                }
                if (tracker.adState.h() != null) {
                    report: {
                        if (tracker.adState.t() != 2 && tracker.adState.t() != 1) {
                            if (tracker.adState.t() != 6) {
                                break report;
                            }
                            tracker.reporter.zzw(tracker.config.f, "2", (boolean) (hasContainer != 0));
                            tracker.reporter.zzw(tracker.config.f, "1", (boolean) (hasContainer != 0));
                            break report;
                        }
                        tracker.reporter.zzw(tracker.config.f, String.valueOf(tracker.adState.t()), (boolean) (hasContainer != 0));
                    }
                }
                return;
            }
            case 19: {
                // Completes the future with this e string, or fails it with a plain exception when
                // the string is null or empty.
                final String value = com.google.android.gms.ads.internal.zzs.zzg().f().zzn().e;
                if (!TextUtils.isEmpty((CharSequence) value)) {
                    ((d2_2) this.payload).zzc(value);
                }
                else {
                    ((d2_2) this.payload).zzd(new Exception());
                }
                return;
            }
            // Calls q on the view first, then applies the monitor's viewability config to the
            // view's video controller, skipping that step if either is null.
            case 20: {
                final ViewabilityMonitor monitor = (ViewabilityMonitor) this.target;
                final m2_2 view = (m2_2) this.payload;
                Objects.requireNonNull(monitor);
                view.q();
                final q2_2 videoController = view.zzh();
                final ViewabilityConfig config = monitor.settings.a;
                if (config != null) {
                    if (videoController != null) {
                        videoController.Q2(config);
                    }
                }
                return;
            }
            case 21: {
                final j1_2 adUnit = (j1_2) this.target;
                final AdContent content = (AdContent) this.payload;
                ((f5_2) adUnit.d).d.a0(content);
                return;
            }
            case 22: {
                final AdManager adManager = (AdManager) this.target;
                final AdEvent event = (AdEvent) this.payload;
                ((AdEventRelay) adManager.container).dispatcher.e(event);
                return;
            }
            case 23: {
                final MessageForwarder forwarder = (MessageForwarder) this.target;
                // Hands the message to the forwarder's callback through zza.
                forwarder.callback.zza((String) this.payload);
                return;
            }
            case 24: {
                ((WebView) this.target).destroy();
                return;
            }
            case 25: {
                // Puts the request on the dispatcher's queue, which may block. On interrupt the
                // request is not queued, and the interrupt flag is set again so code later on this
                // thread can still see it.
                try {
                    ((RequestDispatcher) this.payload).queue.put((QueuedRequest) this.target);
                }
                catch (InterruptedException ex4) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 27: {
                final com.google.android.gms.internal.ads.n0_2 dispatcher = (com.google.android.gms.internal.ads.n0_2) this.target;
                final String value = (String) this.payload;
                // Hands the string to the dispatcher's c, which must be a PlayerEventListener for
                // this type, through zzH.
                final PlayerEventListener listener = (PlayerEventListener) dispatcher.c;
                final int sdkLevel = PlatformInfo.sdkLevel;
                listener.zzH(value);
                return;
            }
            // Applies queued player state. Each update lowers the controller's pending count by
            // its ackCount and keeps any reason it carries; the state is applied only when the
            // count reaches zero.
            case 26: {
                final PlaybackController controller = (PlaybackController) this.target;
                final StateUpdate update = (StateUpdate) this.payload;
                // For example, with 3 pending and an ackCount of 2, 1 remains and nothing is
                // applied yet; a later update acking 1 brings the count to 0 and its state is
                // applied.
                controller.pendingUpdates -= update.ackCount;
                if (update.hasReason) {
                    // A reason stays stored across updates until a state is applied, which then
                    // clears hasPendingReason.
                    controller.pendingReason = update.reason;
                    controller.hasPendingReason = true;
                }
                if (update.hasChangeReason) {
                    controller.pendingChangeReason = update.changeReason;
                }
                if (controller.pendingUpdates == 0) {
                    final MediaTimeline timeline = update.state.timeline;
                    // When l on the current state's a is false and the new timeline is empty, the
                    // mask index and position are reset to -1 and 0.
                    if (!controller.currentState.a.l() && timeline.isEmpty()) {
                        controller.maskIndex = -1;
                        controller.maskPosition = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        final List list2 = Arrays.asList(((ListTimeline) timeline).timelines);
                        // The list timeline must hold one child per source holder; t_2.k gets that
                        // check before each holder receives its child, in order.
                        com.google.android.gms.internal.ads.t_2.k(list2.size() == controller.sourceHolders.size());
                        for (int i2 = 0; i2 < list2.size(); ++i2) {
                            controller.sourceHolders.get(i2).b = (MediaTimeline) list2.get(i2);
                        }
                    }
                    boolean positionChanged = true;
                    // marks a position that is not set
                    long reportedPosition = -9223372036854775807L;
                    if (controller.hasPendingReason) {
                        // With a pending reason, the position counts as changed unless both the
                        // period id and the position match the current state.
                        if (update.state.periodId.equals(controller.currentState.b) && update.state.position == controller.currentState.s) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // Inserted periods and empty timelines report the raw position, others
                            // the position in the window.
                            if (!timeline.isEmpty() && !update.state.periodId.isInserted()) {
                                final PlayerState state = update.state;
                                final PeriodId periodId = state.periodId;
                                reportedPosition = controller.toWindowPosition(timeline, periodId, state.position);
                            }
                            else {
                                reportedPosition = update.state.position;
                            }
                        }
                    }
                    else {
                        positionChanged = false;
                    }
                    controller.hasPendingReason = false;
                    // The reported position stays at the unset marker whenever positionChanged is
                    // false; the pending change reason and reason go along with fixed values 1,
                    // false and -1.
                    controller.applyState(update.state, 1, controller.pendingChangeReason, false, positionChanged, controller.pendingReason, reportedPosition, -1);
                }
                return;
            }
            case 28: {
                ((com.google.android.gms.internal.ads.n0_2) this.target).s((Exception) this.payload);
                return;
            }
            // Handles type 29. After the host's verify, the job either reposts itself to the
            // host's runner when ThreadState says so, or fires the pending task once if its
            // pendingTime was nonzero.
            default: {
                ((TaskHost) this.target).verify();
                if (ThreadState.shouldRepost()) {
                    ((TaskHost) this.target).getRunner().r(this);
                }
                else {
                    // pendingTime is cleared before fire, so running this job again without a new
                    // pendingTime does nothing.
                    final boolean wasPending = ((PendingTask) this.payload).pendingTime != 0L;
                    ((PendingTask) this.payload).pendingTime = 0L;
                    if (wasPending) {
                        ((PendingTask) this.payload).fire();
                    }
                }
                return;
            }
            case 3: {
                break;
            }
        }
    }
}
