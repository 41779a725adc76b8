/*
 * Lazily created singleton that writes debug, info, warning and error messages to the Android log
 * under one fixed tag, but only after enabled is set to true. getInstance builds at most one
 * instance. The constructor attaches the shared LogSink, which each logging method null-checks
 * before writing. The Format variants expand their arguments with String.format before logging.
 */
package app.perflog;

import android.util.Log;

import java.util.Locale;
import java.util.Objects;

public class PerfLogger {
    /**
     * Volatile so the unlocked read in getInstance sees a fully built instance.
     */
    public static volatile PerfLogger instance;
    public final LogSink sink;
    /**
     * False by default, so every logging method does nothing until a caller sets it.
     */
    public boolean enabled = false;

    public static PerfLogger getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public PerfLogger() {
        LogSink logSink;
        // The sink is shared and created on first use
        synchronized (LogSink.class) {
            if (LogSink.instance == null) {
                LogSink.instance = new LogSink(0);
            }
            logSink = LogSink.instance;
        }
        this.sink = logSink;
    }

    public void debug(String message) {
        if (this.enabled) {
            LogSink logSink = this.sink;
            Objects.requireNonNull(logSink);
            Log.d("FirebasePerformance", message);
        }
    }

    public void debugFormat(String messageFormat, Object... args) {
        if (this.enabled) {
            LogSink logSink = this.sink;
            // Locale.ENGLISH keeps numbers the same on every device, for example 1.5 never becomes
            // 1,5. A format string that does not match its arguments throws here, before anything
            // is logged.
            String format = String.format(Locale.ENGLISH, messageFormat, args);
            Objects.requireNonNull(logSink);
            Log.d("FirebasePerformance", format);
        }
    }

    public void errorFormat(String messageFormat, Object... args) {
        if (this.enabled) {
            LogSink logSink = this.sink;
            String format = String.format(Locale.ENGLISH, messageFormat, args);
            Objects.requireNonNull(logSink);
            Log.e("FirebasePerformance", format);
        }
    }

    public void infoFormat(String messageFormat, Object... args) {
        if (this.enabled) {
            LogSink logSink = this.sink;
            String format = String.format(Locale.ENGLISH, messageFormat, args);
            Objects.requireNonNull(logSink);
            Log.i("FirebasePerformance", format);
        }
    }

    public void warn(String message) {
        if (this.enabled) {
            LogSink logSink = this.sink;
            Objects.requireNonNull(logSink);
            Log.w("FirebasePerformance", message);
        }
    }

    public void warnFormat(String messageFormat, Object... args) {
        if (this.enabled) {
            LogSink logSink = this.sink;
            String format = String.format(Locale.ENGLISH, messageFormat, args);
            Objects.requireNonNull(logSink);
            Log.w("FirebasePerformance", format);
        }
    }
}
