package pool

/** Glide's FactoryPools.Factory: creates a new instance for an object pool. */
typealias InstanceFactory = com.bumptech.glide.util.pool.FactoryPools.Factory<Any?>
