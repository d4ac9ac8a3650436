package com.bumptech.glide.load.engine

import androidx.core.util.Pools
import com.bumptech.glide.load.engine.executor.GlideExecutor

/**
 * Glide's EngineJob under its shrunk name, as its factory builds it: the four executors a load
 * may run on (disk cache, source, unlimited source, animation), the listener told when the job
 * ends, the listener told when its resource is released, and the pool the job goes back to.
 */
class r_2(
    @JvmField val diskCacheExecutor: GlideExecutor,
    @JvmField val sourceExecutor: GlideExecutor,
    @JvmField val sourceUnlimitedExecutor: GlideExecutor,
    @JvmField val animationExecutor: GlideExecutor,
    @JvmField val engineJobListener: n_2,
    @JvmField val resourceListener: n_2,
    @JvmField val pool: Pools.Pool<Any?>,
)
