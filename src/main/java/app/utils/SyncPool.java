/*
 * Thread-safe androidx SimplePool: acquire and release each hold the private mLock while
 * delegating, so calls from different threads run one at a time.
 */
package app.utils;

import androidx.core.util.Pools;

public class SyncPool<T> extends Pools.SimplePool<T> {

    public final Object mLock;

    public SyncPool(int maxPoolSize) {
        super(maxPoolSize);
        mLock = new Object();
    }
    
    @Override
    public boolean release(T instance) {
        synchronized (mLock) {
            return super.release(instance);
        }
    }

    @Override
    public T acquire() {
        synchronized (mLock) {
            return super.acquire();
        }
    }

    
}
