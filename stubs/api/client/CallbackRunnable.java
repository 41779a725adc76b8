// Stand-in for the future library's runnable that hands a future's result to a callback (compile-level only).
package api.client;

public class CallbackRunnable implements Runnable {
    public CallbackRunnable(Object future, Object callback) {
    }

    @Override
    public void run() {
    }
}
