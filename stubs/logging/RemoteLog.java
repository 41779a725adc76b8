// Stand-in for Firebase Crashlytics' custom log (FirebaseCrashlytics.getInstance().log): writes to logcat.
package logging;

import android.util.Log;

public class RemoteLog {
    private static final RemoteLog INSTANCE = new RemoteLog();

    public static RemoteLog getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("RemoteLog", message);
    }
}
