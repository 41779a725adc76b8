/*
 * Routes callbacks from many library interfaces to one stored target, with the kind fixed at
 * construction choosing the behaviour. Transport kinds post gzipped JSON batches over HTTP and
 * turn the outcome into a status code, group event-store rows by id, and run cleanup or
 * rescheduling work. Media kinds score codecs for a format, notify player listeners, recycle
 * decoder output buffers and derive frame-release timing from the display refresh rate. Ad kinds
 * store or unpack a loaded native ad. Crash-report kinds delete a sent session's files, count down
 * a latch or publish the native component.
 */
package ads;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.Display;

import api.ApiError;

import caption.CaptionDecoder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import codec.CodecUtil;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import com.Vollizen_EditTool.Activity_Single_AlbumData;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.gms.ads.nativead.NativeAd;
import com.greedygame.core.models.core.NativeMediatedAsset;

import crashlytics.NativeComponent;
import crashlytics.NativeComponentProxy;

import crashreport.BackgroundExecutors;
import crashreport.ReportSender;
import crashreport.SentReport;

import debuglog.DebugLog;

import decoder.BaseDecoder;
import com.google.android.exoplayer2.decoder.OutputBuffer;

import deferred.Deferred;
import deferred.Provider;

import encoding.EncodingException;

import eventformat.Encoding;

import events.EventDispatcher;

import extractor.Seeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import com.google.android.exoplayer2.Format;

import frames.FrameReleaseHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jsonencoding.JsonDataEncoder;

import listeners.Consumer;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

import logging.TransportLog;

import model.ResponseParser;
import model.ServerResponse;

import app.network.RequestError;

import persistence.ReportFileStore;
import persistence.SessionFileFilter;

import app.photopreview.ControlRunnable;
import app.photopreview.VideoPreviewFragment;

import remote.FetchResult;

import retry.RetryFunction;

import scheduling.Rescheduler;

import store.EventStore;
import store.StoreCleaner;

import sync.Guard;

import tags.LogTags;

import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;

import text.TextDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import video.ErrorCallback;
import video.VideoFragment;

// One callback object for many interfaces; kind selects which target type and behaviour apply.
public final class
Dispatcher implements
        NativeAd.OnNativeAdLoadedListener,
        RetryFunction,
        Guard.CriticalSection,
        EventStore.CursorFunction,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        Consumer,
        Seeker.TimestampConverter,
        CodecUtil.Scorer,
        task.BackgroundTask,
        com.google.android.exoplayer2.source.rtsp.b_2.a_2,
        com.google.android.exoplayer2.source.rtsp.f_2.c_2,
        OutputBuffer.Owner,
        FrameReleaseHelper.DisplayHelper.Listener,
        Deferred.Handler,
        Continuation,
        SuccessContinuation,
        com.greedygame.network.e_2.a_2 {
    /**
     * Each constructor fixes kind, and each method casts target to the type for its kind. A method
     * reached with another kind's target throws ClassCastException. Default branches stand for one
     * kind each: 8 in apply, 5 in runTasks, 22 in reportSent, 25 in onNativeAdLoaded and 18 in
     * releaseOutputBuffer.
     */
    public final int kind;
    /**
     * Set together with kind in each constructor and never reassigned.
     */
    public final Object target;

    public Dispatcher(AdSlot adSlot) {
        this.kind = 0;
        this.target = adSlot;
    }

    public Dispatcher(Activity_Single_AlbumData activity_Single_AlbumData) {
        this.kind = 2;
        this.target = activity_Single_AlbumData;
    }

    public Dispatcher(VideoPreviewFragment videoPreviewFragment) {
        this.kind = 1;
        this.target = videoPreviewFragment;
    }

    public Dispatcher(StoreCleaner storeCleaner) {
        this.kind = 4;
        this.target = storeCleaner;
    }

    public Dispatcher(Rescheduler rescheduler) {
        this.kind = 5;
        this.target = rescheduler;
    }

    public Dispatcher(Map map) {
        this.kind = 8;
        this.target = map;
    }

    public Dispatcher(com.google.android.exoplayer2.MediaMetadata value) {
        this.kind = 9;
        this.target = value;
    }

    public Dispatcher(com.google.android.exoplayer2.Player player) {
        this.kind = 10;
        this.target = player;
    }

    public Dispatcher(TextDecoder textDecoder) {
        this.kind = 17;
        this.target = textDecoder;
    }

    public Dispatcher(CaptionDecoder captionDecoder) {
        this.kind = 18;
        this.target = captionDecoder;
    }

    public Dispatcher(RtspMediaSource rtspMediaSource) {
        this.kind = 16;
        this.target = rtspMediaSource;
    }

    public Dispatcher(com.google.android.exoplayer2.source.rtsp.f_2.d_2 rtspSource) {
        this.kind = 15;
        this.target = rtspSource;
    }

    public Dispatcher(com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse) {
        this.kind = 23;
        this.target = fetchResponse;
    }

    public Dispatcher(UploadBackend backend) {
        this.kind = 3;
        this.target = backend;
    }

    public Dispatcher(CountDownLatch countDownLatch) {
        this.kind = 22;
        this.target = countDownLatch;
    }

    public Dispatcher(NativeComponentProxy nativeComponentProxy) {
        this.kind = 20;
        this.target = nativeComponentProxy;
    }

    public Dispatcher(VideoFragment videoFragment) {
        this.kind = 25;
        this.target = videoFragment;
    }

    public Dispatcher(ErrorCallback errorCallback) {
        this.kind = 24;
        this.target = errorCallback;
    }

    public Dispatcher(ReportSender reportSender) {
        this.kind = 21;
        this.target = reportSender;
    }

    public Dispatcher(Format trackFormat) {
        this.kind = 13;
        this.target = trackFormat;
    }

    public Dispatcher(FrameReleaseHelper frameReleaseHelper) {
        this.kind = 19;
        this.target = frameReleaseHelper;
    }

    public Dispatcher(TimestampAdjuster timeOffset) {
        this.kind = 14;
        this.target = timeOffset;
    }

    public Dispatcher(FlacStreamMetadata streamInfo) {
        this.kind = 12;
        this.target = streamInfo;
    }

    /**
     * Kind 9: gives the stored MediaMetadata to one Player.EventListener; ListenerSet calls this
     * once for each listener it notifies.
     */
    @Override
    public void invoke(Object o) {
        ((com.google.android.exoplayer2.Player.EventListener) o).onMediaMetadataChanged((com.google.android.exoplayer2.MediaMetadata) this.target);
    }

    /**
     * Kind 3 turns an upload request into a response, and kind 8 groups cursor rows into the
     * stored map. Every Throwable from either path leaves through the final catch.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 3: {
                    // Kind 3: sends request.batch as a gzipped JSON POST to request.url. Each
                    // outcome becomes a Response made of a status code, a redirect URL and a wait
                    // time.
                    UploadBackend backend = (UploadBackend) this.target;
                    UploadBackend.Request request = (UploadBackend.Request) obj;
                    Objects.requireNonNull(backend);
                    TransportLog.debug("CctTransportBackend", "Making request to: %s", request.url);
                    // openConnection does not connect yet. The connection is made in
                    // getOutputStream below, which is why connect failures surface inside the try
                    // that maps them to 500.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect wait is fixed at 30000 ms, or 30 seconds; the read wait comes
                    // from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // With automatic redirects off, a 301, 302 or 307 reaches the status check
                    // below, and its Location is handed back to the caller.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.apiKey;
                    // A null key leaves the header off entirely.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            // Closing the gzip stream writes its trailer, so it closes before the
                            // raw stream. On a failure each stream is still closed and any close
                            // error is attached as suppressed, the same order try-with-resources
                            // would give.
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                ((JsonDataEncoder) backend.encoder).encode(request.batch, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable e) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable e2) {
                                    e.addSuppressed(e2);
                                }
                                throw e;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable e3) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable e4) {
                                    e3.addSuppressed(e4);
                                }
                            }
                            throw e3;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e5) {
                        // ConnectException and UnknownHostException are IOExceptions, so their
                        // clause has to come before the broader one. Unreachable hosts answer 500
                        // while other encoding or write failures fall to 400, both with no
                        // redirect and a zero wait.
                        TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e5);
                        return new UploadBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e6) {
                        TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e6);
                        return new UploadBackend.Response(400, null, 0L);
                    }
                    // Only failures while sending the body are mapped to codes. An IOException
                    // from reading the status or headers goes to the outer catch and is rethrown.
                    int responseCode = httpURLConnection.getResponseCode();
                    TransportLog.info("CctTransportBackend", "Status Code: " + responseCode);
                    TransportLog.info("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    TransportLog.info("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Redirect codes skip the body. Any other non-200 code, such as 404 or 503, is
                    // returned with no URL and a zero wait.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new UploadBackend.Response(responseCode, null, 0L);
                        }
                        // The body is unzipped only when the server's Content-Encoding is exactly
                        // gzip. Both streams close when the block ends, including after a parse
                        // error.
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            ServerResponse serverResponse = (ServerResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream)));
                            // The parsed nextRequestMillis becomes the response's third field, the
                            // only place in this method that yields a non-zero wait.
                            return new UploadBackend.Response(responseCode, null, serverResponse.nextRequestMillis);
                        }
                    }
                    // A redirect returns the Location header as a URL with a zero wait.
                    String headerField = httpURLConnection.getHeaderField("Location");
                    return new UploadBackend.Response(responseCode, new URL(headerField), 0L);
                }
                // Kind 8: reads every remaining cursor row into the stored map, keyed by the long
                // in column 0, each value a set of entries built from columns 1 and 2. For
                // example, rows (7,a,x), (7,b,y) and (9,c,z) leave key 7 with two entries and key
                // 9 with one.
                default: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    Encoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(j));
                        // A key seen for the first time gets a new HashSet, stored before the
                        // entry is added, so later rows with the same key reuse it.
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(j), set);
                        }
                        set.add(new EventStore.Entry(cursor.getString(1), cursor.getString(2), null));
                    }
                    // The grouped rows are delivered through the map held in target; apply itself
                    // returns nothing.
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // The throw keyword tells the compiler that apply ends here. sneakyThrow throws on its
            // own, so checked exceptions such as IOException pass out unchanged rather than
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onError(Object obj) {
        ((EventDispatcher.Listener) obj).onSessionError((Exception) this.target);
    }

    /**
     * Kind 4 returns whatever clean yields; kind 5 reschedules work and returns null.
     */
    @Override
    public Object runTasks() {
        switch (this.kind) {
            case 4:
                return ((StoreCleaner) this.target).clean();
            default: {
                Rescheduler rescheduler = (Rescheduler) this.target;
                // Each context that loadActiveContexts returns is handed to the scheduler with the
                // argument 1. With no active contexts, nothing is scheduled.
                for (com.google.android.datatransport.runtime.d_2 context : rescheduler.eventStore.loadActiveContexts()) {
                    rescheduler.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    /**
     * Kind 21 handles the outcome of sending one crash report; kind 22 only counts down its latch.
     */
    @Override
    public Object reportSent(Task task) {
        switch (this.kind) {
            case 21: {
                ReportSender reportSender = (ReportSender) this.target;
                Objects.requireNonNull(reportSender);
                boolean isSuccessful = task.isSuccessful();
                boolean result = false;
                // On success the session's stored report files are removed and true is returned.
                // On failure the files stay and false is returned, boxed as a Boolean.
                if (isSuccessful) {
                    SentReport sentReport = (SentReport) task.getResult();
                    String message = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(sentReport.getSessionId()).toString();
                    // Level 3 is Log.DEBUG, so the success message is written only when debug
                    // logging is enabled for this tag, though it is built either way.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    ReportFileStore reportStore = reportSender.reportStore;
                    String sessionId = sentReport.getSessionId();
                    SessionFileFilter filter = new SessionFileFilter(sessionId);
                    // Files matching the session id are gathered from the regular, priority and
                    // native report directories and deleted in one pass.
                    for (File file : (ArrayList<File>) (ArrayList) ReportFileStore.combine(
                            ReportFileStore.listFiles(reportStore.reportsDir, filter),
                            ReportFileStore.listFiles(reportStore.priorityReportsDir, filter),
                            ReportFileStore.listFiles(reportStore.nativeReportsDir, filter))) {
                        file.delete();
                    }
                    result = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                }
                return result;
            }
            default: {
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = BackgroundExecutors.EXECUTOR;
                // Lowers the count by one; threads blocked in await resume once it reaches zero,
                // so a latch created with count 1 opens on the first call.
                countDownLatch.countDown();
                return null;
            }
        }
    }

    /**
     * Kind 12: the position j is converted by the stored FLAC metadata's getSampleNumber, and that
     * value is returned as is.
     */
    @Override
    public long getAdjustedPosition(long j) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    /**
     * Kind 13: scores a codec as 1 when it supports the stored format and 0 when it does not. It
     * scores -1 when querying the codec throws DecoderQueryException.
     */
    @Override
    public int evaluateMatch(Object obj) {
        Format trackFormat = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        Pattern pattern = CodecUtil.PROFILE_PATTERN;
        try {
            return codecInfo.isFormatSupported(trackFormat) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            return -1;
        }
    }

    /**
     * Kind 1: ControlRunnable is posted through runOnUiThread only when getActivity() is non-null.
     * Otherwise only durationSeconds changes.
     */
    @Override
    public void execute() {
        VideoPreviewFragment videoPreviewFragment = (VideoPreviewFragment) this.target;
        // Integer division drops the remainder before rounding, so a duration of 12999 gives 12.
        videoPreviewFragment.durationSeconds = Math.round(videoPreviewFragment.media.duration / 1000L);
        if (videoPreviewFragment.getActivity() != null) {
            videoPreviewFragment.getActivity().runOnUiThread(new ControlRunnable(videoPreviewFragment));
        }
    }

    /**
     * Kind 23: returns the Task that d builds from the stored target; the FetchResult argument is
     * only cast.
     */
    @Override
    public Task fetchConfig(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        FetchResult fetchResult = (FetchResult) obj;
        int[] statusCodes = com.google.firebase.remoteconfig.internal.a_2.j;
        return com.google.android.gms.tasks.a_2.d(fetchResponse);
    }

    /**
     * Kind 10: wraps the flags gathered during one listener iteration in Player.Events and passes
     * them, with the stored player, to the listener.
     */
    @Override
    public void invoke(Object obj, ExoFlags flagSet) {
        com.google.android.exoplayer2.Player.EventListener listener = (com.google.android.exoplayer2.Player.EventListener) obj;
        listener.onEvents((com.google.android.exoplayer2.Player) this.target, new com.google.android.exoplayer2.Player.Events(flagSet));
    }

    /**
     * Kind 19: the refresh interval comes from the display, and the release offset is 80 percent
     * of it. For example, 60 Hz gives 1e9/60 truncated to 16666666 ns and an offset of
     * 16666666*80/100 = 13333332 ns.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseHelper frameReleaseHelper = (FrameReleaseHelper) this.target;
        Objects.requireNonNull(frameReleaseHelper);
        if (display != null) {
            // Multiplying by 80 before dividing by 100 keeps long division from dropping digits
            // early; dividing first would give 13333280 instead.
            long refreshRate = (long) (1.0E9d / ((double) display.getRefreshRate()));
            frameReleaseHelper.refreshIntervalNs = refreshRate;
            frameReleaseHelper.releaseOffsetNs = (refreshRate * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get the same fixed negative constant in place of a
        // measured interval.
        frameReleaseHelper.refreshIntervalNs = -9223372036854775807L;
        frameReleaseHelper.releaseOffsetNs = -9223372036854775807L;
    }

    /**
     * Kind 0 stores the ad in the slot; kind 25 copies its assets into the fragment's ad request.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            case 0:
                AdSlot adSlot = (AdSlot) this.target;
                // An ad the slot already holds is destroyed before the new one replaces it.
                // onAdReady then runs on every load, unlike the banner listeners, which signal
                // only for the first.
                NativeAd nativeAd2 = adSlot.nativeAd;
                if (nativeAd2 != null) {
                    nativeAd2.destroy();
                }
                adSlot.nativeAd = nativeAd;
                adSlot.onAdReady();
                return;
            default:
                VideoFragment videoFragment = (VideoFragment) this.target;
                // Throws NullPointerException when the fragment is null, before any field is
                // written.
                Intrinsics.checkNotNullParameter(videoFragment, "this$0");
                DebugLog.log(LogTags.tagOf(videoFragment), "Native ad loaded");
                videoFragment.nativeAd = nativeAd;
                NativeMediatedAsset nativeMediatedAsset = videoFragment.adRequest.a.y;
                String callToAction = nativeAd.getCallToAction();
                // Every text asset the ad lacks is stored as this empty string, so each assignment
                // below writes a non-null value.
                String str = "";
                if (callToAction == null) {
                    callToAction = str;
                }
                nativeMediatedAsset.a = callToAction;
                String body = nativeAd.getBody();
                if (body == null) {
                    body = str;
                }
                nativeMediatedAsset.b = body;
                String headline = nativeAd.getHeadline();
                if (headline == null) {
                    headline = str;
                }
                nativeMediatedAsset.e = headline;
                // The first image is used only when the ad has at least one; with none, d keeps
                // whatever value it held before.
                if (nativeAd.getImages().size() >= 1) {
                    Uri uri = ((NativeAd.Image) nativeAd.getImages().get(0)).getUri();
                    String uri2 = uri != null ? uri.toString() : null;
                    if (uri2 == null) {
                        uri2 = str;
                    }
                    nativeMediatedAsset.d = uri2;
                }
                NativeAd.Image icon = nativeAd.getIcon();
                Uri iconUri = icon != null ? icon.getUri() : null;
                String uri3 = iconUri != null ? iconUri.toString() : null;
                if (uri3 == null) {
                    uri3 = str;
                }
                nativeMediatedAsset.c = uri3;
                String store = nativeAd.getStore();
                if (store == null) {
                    store = str;
                }
                nativeMediatedAsset.v = store;
                String price = nativeAd.getPrice();
                if (price == null) {
                    price = str;
                }
                nativeMediatedAsset.w = price;
                Double starRating = nativeAd.getStarRating();
                if (starRating == null) {
                    // A missing star rating is stored as 0.0.
                    starRating = Double.valueOf(0.0d);
                }
                nativeMediatedAsset.f = starRating;
                String advertiser = nativeAd.getAdvertiser();
                if (advertiser != null) {
                    str = advertiser;
                }
                nativeMediatedAsset.x = str;
                // The load listener is told only after every asset field has been filled.
                videoFragment.notifyLoaded(videoFragment.loadListener);
                return;
        }
    }

    /**
     * Kind 17 returns a subtitle buffer to the decoder's pool under its lock; kind 18 resets a
     * caption buffer and queues it for reuse.
     */
    public void releaseOutputBuffer(OutputBuffer outputBuffer) {
        switch (this.kind) {
            case 17:
                BaseDecoder decoder = (TextDecoder) this.target;
                SubtitleOutputBuffer textOutputBuffer = (SubtitleOutputBuffer) outputBuffer;
                // The lock keeps the array and its count consistent with the decode thread. The
                // buffer is cleared and stored at index availableOutputBufferCount, which then
                // rises by one; a count of 2 stores it at index 2 and leaves 3, before the loop is
                // woken.
                synchronized (decoder.lock) {
                    textOutputBuffer.clear();
                    decoder.availableOutputBuffers[decoder.availableOutputBufferCount++] = textOutputBuffer;
                    decoder.notifyDecodeLoop();
                }
                return;
            default:
                CaptionDecoder captionDecoder = (CaptionDecoder) this.target;
                CaptionDecoder.CaptionBuffer captionBuffer = (CaptionDecoder.CaptionBuffer) outputBuffer;
                Objects.requireNonNull(captionDecoder);
                // Flags and subtitle are reset before queuing so a reused buffer carries nothing
                // from its last use; this path takes no lock.
                captionBuffer.flags = 0;
                captionBuffer.subtitle = null;
                captionDecoder.availableOutputBuffers.add(captionBuffer);
                return;
        }
    }

    /**
     * Kind 20: once the deferred native component arrives, the provider's value is set as the
     * proxy's available component.
     */
    @Override
    public void onCrashlyticsReady(Provider provider) {
        NativeComponentProxy nativeComponentProxy = (NativeComponentProxy) this.target;
        Objects.requireNonNull(nativeComponentProxy);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        nativeComponentProxy.availableComponent.set((NativeComponent) provider.get());
    }

    @Override
    public void f(RequestError requestError) {
        ErrorCallback errorCallback = (ErrorCallback) this.target;
        // Every request error is reported with code 404 and the flag true, whatever its cause, and
        // its message also goes into a new Exception. A null callback skips the report.
        ApiError apiError = new ApiError(requestError.getLocalizedMessage(), 404, true);
        if (errorCallback != null) {
            errorCallback.onError(apiError, new Exception(requestError.getLocalizedMessage()));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
