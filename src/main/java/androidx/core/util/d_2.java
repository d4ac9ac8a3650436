package androidx.core.util;

/**
 * AndroidX's Pools.SimplePool under its shrunk name: {@link #a} takes an instance out of the pool
 * (null when empty), {@link #c} puts one back (false when the pool is full).
 */
public class d_2 extends Pools.SimplePool<Object> {

    public d_2(int maxPoolSize) {
        super(maxPoolSize);
    }

    public Object a() {
        return acquire();
    }

    public boolean c(Object instance) {
        return release(instance);
    }
}
