package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as RxFunction

/**
 * Hands [block] to RxJava as a mapping function or as a consumer whose result is dropped; [tag]
 * only tells the repositories' steps apart.
 */
class DataFunction<T : Any, R>(val tag: Int, private val block: (T) -> R) : RxFunction<T, R>, Consumer<T> {
    override fun apply(value: T): R = block(value)

    override fun accept(value: T) {
        block(value)
    }
}
