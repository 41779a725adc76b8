/*
 * Runnable that puts the request into cache.b, a call that can be interrupted while it waits.
 */
package app.network;

import com.greedygame.network.b_2;
import com.greedygame.network.d_2;

public class CacheWriteTask implements Runnable {

        public final b_2 cache;
        public final d_2 request;

        public CacheWriteTask(b_2 cache, d_2 request) {
            this.cache = cache;
            this.request = request;
        }

        @Override
        public void run(){
            try {
                cache.b.put(request);
            } catch (InterruptedException e) {
                // run cannot rethrow InterruptedException, so the flag is restored for code
                // further up this thread to see.
                Thread.currentThread().interrupt();
            }
        }

}
