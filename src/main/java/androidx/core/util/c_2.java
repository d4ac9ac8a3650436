package androidx.core.util;

/**
 * AndroidX's Pools.SynchronizedPool under its shrunk name: a pool of up to maxPoolSize instances
 * that several threads may share.
 */
public class c_2 extends Pools.SynchronizedPool<Object> {

    public c_2(int maxPoolSize) {
        super(maxPoolSize);
    }
}
