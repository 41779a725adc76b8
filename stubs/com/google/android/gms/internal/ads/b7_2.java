// Stand-in for the future transforms bundled in the Mobile Ads SDK (compile-level only).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.touch.FutureStep;
import app.touch.PendingResult;

public final class b7_2 {
    /**
     * The step and executor are ignored and the input comes back as is, so no step ever runs,
     * while a transform's result would come from the step.
     */
    public static PendingResult v(PendingResult input, FutureStep step, Executor executor) {
        return input;
    }

    public static PendingResult t(PendingResult input, Class exceptionType, FutureStep step, Executor executor) {
        return input;
    }

    public static PendingResult u(PendingResult input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return input;
    }
}
