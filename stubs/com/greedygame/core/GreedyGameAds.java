// Stand-in for GreedyGame's GreedyGameAds (not served): initWith keeps the config and follows the
// app's current activity, which the SDK shows its full-screen ads on.
package com.greedygame.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class GreedyGameAds {
    public static final Companion Companion = new Companion();
    private static GreedyGameAds instance;

    public final AppConfig config;
    private final Session session = new Session();

    GreedyGameAds(AppConfig config) {
        this.config = config;
    }

    /** Whether the SDK is initialised. */
    public static boolean b() {
        return instance != null;
    }

    public Session a() {
        return session;
    }

    public static class Companion {
        public void initWith(AppConfig config) {
            instance = new GreedyGameAds(config);
            if (config.context instanceof Application) {
                ((Application) config.context).registerActivityLifecycleCallbacks(instance.session.s);
            }
        }

        public GreedyGameAds getINSTANCE$com_greedygame_sdkx_core() {
            return instance;
        }
    }

    public static class Session {
        public final ActivityTracker s = new ActivityTracker();
    }

    /** Keeps the started activity in {@code a}. */
    public static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public Activity a;

        @Override public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override public void onActivityStarted(Activity activity) {
            a = activity;
        }

        @Override public void onActivityResumed(Activity activity) {
            a = activity;
        }

        @Override public void onActivityPaused(Activity activity) {
        }

        @Override public void onActivityStopped(Activity activity) {
        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override public void onActivityDestroyed(Activity activity) {
            if (a == activity) {
                a = null;
            }
        }
    }
}
