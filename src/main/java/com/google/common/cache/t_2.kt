package com.google.common.cache

import com.google.common.util.concurrent.SettableFuture

/**
 * Guava's LocalCache.LoadingValueReference under its shrunk name: [b] the future the loaded value
 * is set into; its [Future.n] sets it.
 */
class t_2 {
    @JvmField
    val b = Future()

    class Future {
        @JvmField
        val future: SettableFuture<Any?> = SettableFuture.create()

        /** Sets the loaded value; false when one was set already. */
        fun n(value: Any?): Boolean = future.set(value)
    }
}
