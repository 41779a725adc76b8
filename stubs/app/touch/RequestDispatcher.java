// Stand-in for the Mobile Ads SDK's internal request dispatcher (compile-level only).
package app.touch;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestDispatcher {
    public final BlockingQueue<QueuedRequest> queue = new LinkedBlockingQueue<>();
}
