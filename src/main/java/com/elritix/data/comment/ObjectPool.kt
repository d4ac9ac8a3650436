package com.elritix.data.comment

/** AndroidX's Pools.Pool: a pool of reusable instances. */
typealias ObjectPool = androidx.core.util.Pools.Pool<Any?>
