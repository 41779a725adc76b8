// Stand-in for the Mobile Ads SDK's task that runs a runnable for its owner (compile-level only).
package api.client;

import com.google.android.gms.internal.ads.s2_2;

public class ForwardingTask implements Runnable {
    public ForwardingTask(s2_2 owner, Runnable runnable) {
    }

    @Override
    public void run() {
    }
}
