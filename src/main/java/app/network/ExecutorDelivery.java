/*
 * Hands request outcomes to the thread of the given Handler, since the executor only posts each
 * Runnable to it. postResponse sets the request's z to true while holding the lock of its e field
 * and calls a with post-response. It then queues a DeliveryRunnable, which routes the response to
 * the request and runs an optional follow-up last.
 */
package app.network;

import android.os.Handler;

import com.greedygame.network.d_2;
import com.greedygame.network.e_2;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements ResponseDelivery {

    public final Executor executor;

    public ExecutorDelivery(final Handler handler) {

        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public void postResponse(d_2<?> request, e_2<?> response, Runnable runnable) {
        synchronized (request.e) {
            request.z = true;
        }
        request.a("post-response");
        executor.execute(new DeliveryRunnable(request, response, runnable));
    }

    public static class DeliveryRunnable implements Runnable {
        public final d_2 request;
        public final e_2 response;
        public final Runnable afterDelivery;

        public DeliveryRunnable(d_2 request, e_2 response, Runnable runnable) {
            this.request = request;
            this.response = response;
            this.afterDelivery = runnable;
        }

        @Override
        public void run() {
            // When s() is true only j(canceled-at-delivery) runs; neither the response nor the
            // follow-up runnable is handed on.
            if (request.s()) {
                request.j("canceled-at-delivery");
                return;
            }

            // Exactly one of the two is called: g with field a when c is null, otherwise f with c.
            if(response.c == null){
                request.g(response.a);
            }else{
                request.f(response.c);
            }

            if(response.d){
                request.a("intermediate-response");
            }else{
                request.j("done");
            }

            if(afterDelivery != null){
                afterDelivery.run();
            }
        }

    }
}
