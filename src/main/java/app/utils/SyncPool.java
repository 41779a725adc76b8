package app.utils;

import pool.ObjectPool;

/**
 * Acquire and release both hold mLock, so every access through this class is serialised on one
 * lock.
 */
@SuppressWarnings("rawtypes")
public class SyncPool<T> extends ObjectPool {

    public final Object mLock;

    public SyncPool(int maxPoolSize) {
        super(maxPoolSize, 1);
        mLock = new Object();
    }
    
    @Override
    public boolean release(Object instance) {
        synchronized (mLock) {
            return super.release(instance);
        }
    }

    @Override
    public T acquire() {
        synchronized (mLock) {
            return (T) super.acquire();
        }
    }

    
}
