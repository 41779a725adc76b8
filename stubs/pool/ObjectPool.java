// Stand-in for the object pool SyncPool extends (compile-level only).
package pool;

public class ObjectPool {
    public ObjectPool(int maxPoolSize, int mode) {
    }

    public boolean release(Object instance) {
        return false;
    }

    public Object acquire() {
        return null;
    }
}
