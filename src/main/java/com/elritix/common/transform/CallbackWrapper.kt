package com.elritix.common.transform

import io.reactivex.functions.Consumer

/**
 * A Kotlin function handed to Rx as a consumer of any stream. [kind] only tells the call sites
 * apart: every kind runs [action] on the value, which must be of the type [action] takes.
 */
class CallbackWrapper<T>(val kind: Int, val action: (T) -> Unit) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        action(t as T)
    }
}
