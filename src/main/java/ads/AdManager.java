/*
 * Holds six untyped fields whose meaning depends on the constructor, so one class serves several
 * unrelated roles. In the banner role, loadBanners creates an AdSlot for each configured ad unit
 * and starts a request on that unit's network; listener objects report back to the slot, and
 * AdSlot attaches a ready ad to the shared container. Other constructors make it an H5 event
 * payload for toH5EventScript, a component builder finished by zzf, a task pipeline whose with*
 * methods each return a new instance, a one-shot click/impression gate, or a builder of a
 * period-to-timeline map. Static helpers pick the loaded ad that matches the current playback
 * position.
 */
package ads;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.b7_2;
import com.google.android.gms.internal.ads.c3_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.r5_2;
import com.google.android.gms.internal.ads.t7_2;
import com.google.android.gms.internal.ads.u2_2;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.internal.ads.y7_2;
import com.google.android.gms.internal.ads.z5_2;
import com.greedygame.core.adview.general.GGAdview;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import app.touch.AdClickListener;
import app.touch.AdComponent;
import app.touch.AdComponentBuilder;
import app.touch.AdComponentImpl;
import app.touch.AdExecutors;
import app.touch.AdFlags;
import app.touch.AdLog;
import app.touch.AdsConfig;
import app.touch.AppComponent;
import app.touch.BuilderChecks;
import app.touch.ClickListenerSet;
import app.touch.ConfigModule;
import app.touch.ConstantStep;
import app.touch.DefaultTaskEnvironment;
import app.touch.EntryDetails;
import app.touch.EntryOptions;
import app.touch.EntrySettings;
import app.touch.EntrySource;
import app.touch.EventModule;
import app.touch.ExtrasModule;
import app.touch.Flag;
import app.touch.FunctionTransform;
import app.touch.FutureStep;
import app.touch.ImpressionListenerSet;
import app.touch.ImpressionRecorder;
import app.touch.IndexedFactory;
import app.touch.ListCursor;
import app.touch.MapBuilder;
import app.touch.MediaEntry;
import app.touch.MediaIds;
import app.touch.MediaTimeline;
import app.touch.PendingResult;
import app.touch.PeriodInfo;
import app.touch.PeriodKey;
import app.touch.PlaybackState;
import app.touch.ProviderSwitch;
import app.touch.ResultExecutor;
import app.touch.ResultFunction;
import app.touch.TaskEnvironment;
import app.touch.TaskFuture;
import app.touch.ViewModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.gallery.AppPrefs;
import api.client.CallbackRunnable;
import api.client.TaskRunnable;
import di.ConstantProvider;
import inject.KeyedProvider;
import mediation.AdMediation;
import model.AdUnit;

// The fields are shared by several roles; each constructor decides what they hold.
public class AdManager implements AdComponentBuilder, zzf {
    /**
     * Every field is typed Object and cast where it is used, so each cast must match the
     * constructor that built the instance or a ClassCastException is thrown.
     */
    public Object slotId;
    public Object configs;
    public Object extras;
    public Object container;
    public Object adSlots;
    public Object context;

    /**
     * The empty lists keep buildRequest from passing null lists to EntrySource; context and slotId
     * stay null, so a fresh instance builds an entry with no source and an empty id.
     */
    public AdManager() {
        this.configs = Collections.emptyList();
        this.adSlots = Collections.emptyMap();
        this.extras = Collections.emptyList();
        this.container = Collections.emptyList();
    }

    /**
     * Only the app component is set here; zzf checks slotId, adSlots and configs with
     * BuilderChecks.requireSet, and this constructor leaves them null.
     */
    public AdManager(AppComponent callback) {
        this.context = callback;
    }

    /**
     * Gate role: container is an AtomicBoolean that zza flips once, and zzb and zzc_2 forward
     * events only after that flip.
     */
    public AdManager(ClickListenerSet callback, ImpressionListenerSet callback2, ImpressionRecorder callback3, c3_2 adUnitInitializer, u2_2 adConfig) {
        this.container = new AtomicBoolean(false);
        this.context = callback;
        this.slotId = callback2;
        this.adSlots = callback3;
        this.configs = adUnitInitializer;
        this.extras = adConfig;
    }

    /**
     * Pipeline role: container is the environment (executor, scheduler, tracker), context the
     * target, slotId the endpoint, adSlots the source result, configs a list, and extras the
     * result chain that the with* methods extend.
     */
    public AdManager(TaskEnvironment environment, Object target, String endpoint, PendingResult source, List list, PendingResult result) {
        this.container = environment;
        this.context = target;
        this.slotId = endpoint;
        this.adSlots = source;
        this.configs = list;
        this.extras = result;
    }

    /**
     * Period role: slotId and adSlots start from shared static values; buildAdMap later reads
     * slotId as the key list and adSlots as the fallback map.
     */
    public AdManager(PeriodInfo requestOptions) {
        this.context = requestOptions;
        ListCursor<Object> listCursor = j7_2.b;
        this.slotId = t7_2.e;
        this.adSlots = y7_2.v;
    }

    public AdManager(String copy) {
        this.slotId = copy;
    }

    /**
     * Passes a null endpoint, which createFuture later replaces with the target's own value.
     */
    public AdManager(TaskEnvironment environment, Object target, PendingResult source, List list, PendingResult result) {
        this(environment, target, null, source, list, result);
    }

    /**
     * configs and extras are filled only once AdMediation.configLoaded is true. Until then configs
     * stays null, and loadBanners stops after logging the init event.
     */
    public AdManager(Activity activity, LinearLayout container) {
        this.adSlots = new ArrayList<AdSlot>();
        this.context = activity;
        this.container = container;
        this.slotId = AdMediation.getPlacement(activity);
        if (AdMediation.configLoaded) {
            this.configs = AdMediation.bannerUnits;
            this.extras = AdMediation.interstitialUnits;
        }
    }

    /**
     * Units are handled in list order, and each slot's index is its position, so events for the
     * second unit end in _1. Format 1 builds a banner on network 3 (GreedyGame), 1 (AdMob), 2
     * (Facebook) or 4 (IronSource). Any other format requests a native ad, which exists only for
     * networks 1 and 2. A unit with an unlisted network still gets a slot but sends no request.
     */
    @SuppressWarnings("unchecked")
    public void loadBanners() {
        AppPrefs.logEvent((Activity) context, (String) slotId + "_" + "init" + "_" + "banner");
        if ((ArrayList<?>) configs == null) return;
        AppPrefs.logEvent((Activity) context, (String) slotId + "_" + "load" + "_" + "banner");
        String s;

        for (int i = 0; i < ((ArrayList<?>) configs).size(); i++) {
            AdUnit config = (AdUnit) ((ArrayList<?>) configs).get(i);
            AdSlot slot = new AdSlot((Activity) context, config, i);
            ((ArrayList<AdSlot>) adSlots).add(slot);
            // manager must be set before onRequested, because onRequested and every later slot
            // callback read manager.context.
            slot.manager = this;
            AdUnit conf = slot.adConfig;
            if (conf.format == 1) {
                if (conf.network == 3) {
                    s = conf.unitId;
                    slot.onRequested();
                    // Built on the application context, with its height capped at 150.
                    GGAdview gga = new GGAdview(slot.activity.getApplicationContext());
                    gga.setUnitId(s);
                    gga.setAdsMaxHeight(150);
                    gga.o(new GreedyGameAdListener(slot, gga));
                } else if (conf.network == 1) {
                    s = conf.unitId;
                    AdView adMobView = new AdView(slot.activity.getApplicationContext());
                    adMobView.setAdSize(AdSize.BANNER);
                    adMobView.setAdUnitId(s);
                    slot.onRequested();
                    adMobView.setAdListener(new AdMobViewListener(slot, adMobView));
                    adMobView.loadAd(new AdRequest.Builder().build());
                } else if (conf.network == 2) {
                    s = conf.unitId;
                    final com.facebook.ads.AdView fbadview = new com.facebook.ads.AdView(slot.activity, s, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    slot.onRequested();
                    final FacebookBannerListener bannerListener = new FacebookBannerListener(slot, fbadview);
                    fbadview.loadAd(fbadview.buildLoadAdConfig().withAdListener(bannerListener).build());
                } else if (conf.network == 4) {
                    // The IronSource banner ignores conf.unitId and is created from the slot's
                    // activity.
                    slot.onRequested();
                    IronSourceBannerLayout banner = IronSource.createBanner(slot.activity, ISBannerSize.BANNER);
                    IronSourceBannerListener listener = new IronSourceBannerListener(slot, banner);
                    banner.setBannerListener(listener);
                    IronSource.loadBanner(banner);
                }
            } else {
                if (conf.network == 1) {
                    s = conf.unitId;
                    slot.onRequested();
                    // The loaded native ad goes to a Dispatcher for this slot, and load failures
                    // go to AdMobFailureListener; video starts muted.
                    AdLoader.Builder builder = new AdLoader.Builder(slot.activity, s);
                    builder.forNativeAd(new Dispatcher(slot));
                    VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());
                    builder.withAdListener(new AdMobFailureListener(slot)).build().loadAd(new AdRequest.Builder().build());
                } else if (conf.network == 2) {
                    s = conf.unitId;
                    slot.onRequested();
                    final NativeAd fbNativeAd = new NativeAd(slot.activity, s);
                    FacebookNativeAdListener nativeListener = new FacebookNativeAdListener(slot, fbNativeAd);
                    fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeListener).build());
                }
            }
        }
    }

    /**
     * Event role: context is the object id, slotId the category, adSlots the event name, configs
     * the error code, extras the reward type and container the reward amount. putOpt leaves out
     * null values, and put with a null category removes that key. For a template f and the
     * category x, the result is f("h5adsEvent",{"eventCategory":"x"});.
     */
    public static String toH5EventScript(AdManager event) {
        Flag<String> scriptFlag = AdFlags.H5_EVENT_FUNCTION;
        final String templateScript = AdsConfig.INSTANCE.flags.get(scriptFlag);
        final Object json = new JSONObject();
        try {
            ((JSONObject)json).putOpt("objectId", (Long) ((AdManager)event).context);
            ((JSONObject)json).put("eventCategory", (String) ((AdManager)event).slotId);
            ((JSONObject)json).putOpt("event", (String) ((AdManager)event).adSlots);
            ((JSONObject)json).putOpt("errorCode", (Integer) ((AdManager)event).configs);
            ((JSONObject)json).putOpt("rewardType", (String) ((AdManager)event).extras);
            ((JSONObject)json).putOpt("rewardAmount", (Integer) ((AdManager)event).container);
        }
        catch (JSONException jexc) {
            // Keys added before the failure are kept, and the script is still built from the
            // partial JSON.
            final String s = "Could not convert parameters to JSON.";
            AdLog.error(s);
        }
        final String jsonString = ((JSONObject)json).toString();
        final int scriptLen = String.valueOf(templateScript).length();
        final int paramLen = String.valueOf(jsonString).length();
        // The extra 16 is the fixed text: ("h5adsEvent", is 14 characters and ); is 2.
        final StringBuilder sb = new StringBuilder(scriptLen + 16 + paramLen);
        sb.append(templateScript);
        sb.append("(\"h5adsEvent\",");
        sb.append(jsonString);
        sb.append(");");
        return sb.toString();
    }

    /**
     * Returns the first entry of availableAds that matches the current period and ad position.
     * loadingAd is tried only when the list is empty, and null is returned when nothing matches.
     * With an empty timeline periodUid is null, and no key matches because equals(null) is false.
     */
    public static PeriodKey selectMatchingAd(PlaybackState adsLoadInfo, j7_2<PeriodKey> availableAds, PeriodKey loadingAd, PeriodInfo timeline) {
        MediaTimeline periods = adsLoadInfo.getTimeline();
        int periodIndex = adsLoadInfo.getCurrentPeriodIndex();
        Object periodUid;
        if (periods.isEmpty()) {
            periodUid = null;
        } else {
            periodUid = periods.getPeriodUid(periodIndex);
        }
        // Outside an ad, the next ad group is the first one after the content position (ms to
        // us, less the period's offset in its window); -1 while an ad plays or with no timeline.
        int nextAdGroupIndex = -1;
        if (!adsLoadInfo.isPlayingAd() && !periods.isEmpty()) {
            final PeriodInfo adGroup = periods.getPeriod(periodIndex, timeline, false);
            final UUID defaultUuid = MediaIds.DEFAULT_UUID;
            Objects.requireNonNull(adGroup);
            // For example, a content position of 2000 ms becomes 2,000,000 us; with a window
            // offset of 500,000 us, the ad group is looked up after 1,500,000 us.
            nextAdGroupIndex = adGroup.getAdGroupIndexAfterPositionUs(adsLoadInfo.getContentPosition() * 1000 - adGroup.getPositionInWindowUs());
        }
        for (int adIndexInList = 0; adIndexInList < availableAds.size(); adIndexInList++) {
            PeriodKey adInfo = availableAds.get(adIndexInList);
            if (isMatchingAd(adInfo, periodUid, adsLoadInfo.isPlayingAd(), adsLoadInfo.getCurrentAdGroupIndex(), adsLoadInfo.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
                return adInfo;
            }
        }
        if (availableAds.isEmpty() && loadingAd != null && isMatchingAd(loadingAd, periodUid, adsLoadInfo.isPlayingAd(), adsLoadInfo.getCurrentAdGroupIndex(), adsLoadInfo.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
            return loadingAd;
        }
        return null;
    }

    /**
     * While an ad plays, the key's group and index must equal the current ones. During content,
     * the key must be a content key (adGroupIndex -1) with the same next ad group. For example,
     * with nextAdGroupIndex 2, the key (-1, next 2) matches but (0, 0) does not.
     */
    public static boolean isMatchingAd(PeriodKey adInfo, Object adsId, boolean playingAd, int targetAdGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        if (!adInfo.periodUid.equals(adsId)) {
            return false;
        }
        if (playingAd) {
            return adInfo.adGroupIndex == targetAdGroupIndex && adInfo.adIndexInAdGroup == adIndexInAdGroup;
        }
        return adInfo.adGroupIndex == -1 && adInfo.nextAdGroupIndex == nextAdGroupIndex;
    }

    /**
     * Only the event, config and view modules are checked; extras and container are passed without
     * a check and are null unless setExtrasModule and setSdkModule were called. The other
     * providers are created new on every call, with fixed arguments.
     */
    @Override
    public AdComponent zzf() {
        BuilderChecks.requireSet((EventModule)this.slotId, EventModule.class);
        BuilderChecks.requireSet((ConfigModule)this.adSlots, ConfigModule.class);
        BuilderChecks.requireSet((ViewModule)this.configs, ViewModule.class);
        return new AdComponentImpl((AppComponent)this.context, new ProviderSwitch(2), new IndexedFactory(8), new ConstantProvider(2), new KeyedProvider(6), (EventModule)this.slotId, (ConfigModule)this.adSlots, new KeyedProvider(7), (ViewModule)this.configs, null, (ExtrasModule)this.extras, (x4_2)this.container);
    }

    public AdManager withRequestOptions(ResultFunction requestOptions) {
        // The function is wrapped as a FutureStep and runs on the environment's executor.
        return withCallbackOn(new FunctionTransform(requestOptions, 0), ((TaskEnvironment)this.container).executor);
    }

    public MediaEntry buildRequest() {
        Uri uri = (Uri)this.context;
        EntrySource source = uri != null ? new EntrySource(uri, (List)this.extras, (List)this.container) : null;
        String id = (String)this.slotId;
        // A null Uri gives an entry with no source, and a null slotId becomes the empty id.
        return new MediaEntry(id == null ? "" : id, new EntryOptions(), source, new EntrySettings(), EntryDetails.EMPTY);
    }

    public AdManager withCallback(FutureStep callback) {
        return withCallbackOn(callback, ((TaskEnvironment)this.container).executor);
    }

    /**
     * Returns a new instance that copies every field except extras, which becomes b7_2.v applied
     * to the current chain, the callback and the executor; this instance is unchanged.
     */
    public AdManager withCallbackOn(FutureStep callback, Executor executor) {
        return new AdManager((TaskEnvironment)this.container, this.context, (String)this.slotId, (PendingResult)this.adSlots, (List)this.configs, b7_2.v((PendingResult)this.extras, callback, executor));
    }

    public <O2> AdManager withSuccessCallback(PendingResult<O2> callback) {
        // Runs on AdExecutors.DEFAULT instead of the environment's executor.
        return withCallbackOn(new ConstantStep(callback, 3), AdExecutors.DEFAULT);
    }

    /**
     * Same copy-and-extend pattern as withCallbackOn, but the chain is built by b7_2.t with
     * valueType and always uses the environment's executor.
     */
    public AdManager withTypedCallback(Class valueType, FutureStep callback) {
        final TaskEnvironment environment = (TaskEnvironment)this.container;
        return new AdManager(environment, this.context, (String)this.slotId, (PendingResult)this.adSlots, (List)this.configs, b7_2.t((PendingResult)this.extras, valueType, callback, environment.executor));
    }

    public AdManager withTimeout(final long duration, final TimeUnit unit) {
        final TaskEnvironment configurationHolder = (TaskEnvironment)this.container;
        final Object apiObjectHandle = this.context;
        final String apiEndpoint = (String)this.slotId;
        final PendingResult inputOptions = (PendingResult)this.adSlots;
        final List logContext = (List)this.configs;
        final PendingResult wrappedOptions = (PendingResult)this.extras;
        // The timeout step is scheduled on the environment's scheduler, not its executor.
        return new AdManager(configurationHolder, apiObjectHandle, apiEndpoint, inputOptions, logContext, b7_2.u(wrappedOptions, duration, unit, configurationHolder.scheduler));
    }

    /**
     * Creates and tracks the future, then registers a TaskRunnable on the source result and a
     * CallbackRunnable on the future, both on AdExecutors.DEFAULT. The returned future is the
     * handle for the whole chain held in extras.
     */
    public TaskFuture createFuture() {
        Object apiObject = this.context;
        String apiEndpoint = (String)this.slotId;
        // A null endpoint, as left by the five-argument constructor, is replaced by field a of the
        // target. This needs the target to be an r5_2 and the environment to be a
        // DefaultTaskEnvironment, or the casts throw.
        if (apiEndpoint == null) {
            Objects.requireNonNull((DefaultTaskEnvironment)(TaskEnvironment)this.container);
            apiEndpoint = ((r5_2)apiObject).a;
        }
        PendingResult input = (PendingResult)this.extras;
        TaskFuture future = new TaskFuture<>(apiObject, apiEndpoint, input);
        ((TaskEnvironment)this.container).tracker.track(future);
        PendingResult source = (PendingResult)this.adSlots;
        TaskRunnable runnable = new TaskRunnable(this, future);
        ResultExecutor executor = AdExecutors.DEFAULT;
        source.addListener(runnable, executor);
        n0_2 callback = new n0_2(this, future);
        future.addListener(new CallbackRunnable(future, callback), executor);
        return future;
    }

    /**
     * With an empty key list, the keys are extras, container and configs; container and configs
     * are added only when z5_2.f returns false against the keys tried before them. Otherwise every
     * listed key is added, plus configs when the list does not contain it.
     */
    public void buildAdMap(MediaTimeline loadedAdsBatch) {
        final MapBuilder<PeriodKey, MediaTimeline> periodMap = new MapBuilder<>(4);
        if (((j7_2)this.slotId).isEmpty()) {
            this.putAdIfPresent(periodMap, (PeriodKey)this.extras, loadedAdsBatch);
            if (!z5_2.f((PeriodKey)this.container, (PeriodKey)this.extras)) {
                this.putAdIfPresent(periodMap, (PeriodKey)this.container, loadedAdsBatch);
            }
            if (!z5_2.f((PeriodKey)this.configs, (PeriodKey)this.extras) && !z5_2.f((PeriodKey)this.configs, (PeriodKey)this.container)) {
                this.putAdIfPresent(periodMap, (PeriodKey)this.configs, loadedAdsBatch);
            }
        }
        else {
            for (int i = 0; i < ((j7_2)this.slotId).size(); ++i) {
                this.putAdIfPresent(periodMap, (PeriodKey)((j7_2)this.slotId).get(i), loadedAdsBatch);
            }
            if (!((j7_2)this.slotId).contains((PeriodKey)this.configs)) {
                this.putAdIfPresent(periodMap, (PeriodKey)this.configs, loadedAdsBatch);
            }
        }
        // Assigned only after every lookup, so putAdIfPresent reads the previous map as its
        // fallback for the whole rebuild.
        this.adSlots = periodMap.build();
    }

    /**
     * A null key is skipped. If the batch contains the key's period, the key maps to the batch. If
     * not, it keeps its timeline from the previous map, and it is dropped when that map has none.
     */
    public void putAdIfPresent(MapBuilder<PeriodKey, MediaTimeline> accumulationMap, PeriodKey adKey, MediaTimeline currentAdsBatch) {
        if (adKey == null) {
            return;
        }
        final int periodIndex = currentAdsBatch.indexOfPeriod(adKey.periodUid);
        if (periodIndex == -1) {
            final k7_2 fallbackAds = (k7_2)this.adSlots;
            final MediaTimeline cachedAdGroup = (MediaTimeline)fallbackAds.get(adKey);
            if (cachedAdGroup != null) {
                accumulationMap.put(adKey, cachedAdGroup);
            }
        }
        else {
            accumulationMap.put(adKey, currentAdsBatch);
        }
    }

    @Override
    public AdComponentBuilder setExtrasModule(ExtrasModule extrasModule) {
        this.extras = extrasModule;
        return this;
    }

    @Override
    public AdComponentBuilder setSdkModule(x4_2 sdkModule) {
        // In the builder role, container holds the SDK module that zzf passes on as x4_2.
        this.container = sdkModule;
        return this;
    }

    @Override
    public synchronized void zza(View view) {
        // The method is synchronized and uses compareAndSet, so only the first call gets past this
        // point and calls Y and z0; later calls return at once.
        if (!((AtomicBoolean)this.container).compareAndSet(false, true)) {
            return;
        }
        ((u2_2)this.extras).Y();
        ((c3_2)this.configs).z0(view);
    }

    @Override
    public void zzb() {
        // Clicks are dispatched only after zza has flipped the gate.
        if (((AtomicBoolean)this.container).get()) {
            ((ClickListenerSet)this.context).dispatch(AdClickListener::onAdClicked);
        }
    }

    @Override
    public void zzc_2() {
        // The impression goes to both the listener set and the recorder, and only after zza has
        // flipped the gate.
        if (((AtomicBoolean)this.container).get()) {
            ((ImpressionListenerSet)this.slotId).onImpression();
            ((ImpressionRecorder)this.adSlots).onImpression();
        }
    }

}
