/*
 * Shared state for request processing: a sequence counter, the set of current requests, a cache
 * queue and a network queue, finish listeners, the cache, the network object and result delivery.
 * The constructor binds delivery to the main Looper, so delivered results run on the main thread.
 * It also allocates four network dispatcher slots, which stay null until filled.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.greedygame.network.a_2;
import com.greedygame.network.b_2;
import com.greedygame.network.c_2;
import com.greedygame.network.d_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    public final AtomicInteger sequenceGenerator;
    public final Set<d_2<?>> currentRequests;
    public final PriorityBlockingQueue<d_2<?>> cacheQueue;
    public final PriorityBlockingQueue<d_2<?>> networkQueue;
    public final List<RequestFinishedListener> finishedListeners;

    public final Cache cache;
    public final a_2 network;
    public b_2 cacheDispatcher;
    public final c_2[] networkDispatchers;
    public final ResponseDelivery responseDelivery;

    public RequestQueue(final a_2 network, Cache cache){
        responseDelivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
        sequenceGenerator = new AtomicInteger();
        currentRequests = new HashSet<>();
        // PriorityBlockingQueue is thread-safe and hands out elements in their natural order, so
        // queued d_2 objects must be mutually comparable.
        cacheQueue = new PriorityBlockingQueue<>();
        networkQueue = new PriorityBlockingQueue<>();
        finishedListeners = new ArrayList<>();

        this.network = network;
        this.cache = cache;
        networkDispatchers = new c_2[4];
    }

    public interface RequestFinishedListener<T> {
        void onRequestFinished(d_2<T> request);
    }
}
