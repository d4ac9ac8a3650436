package com.elritix.data

import io.reactivex.functions.Function as RxFunction

/**
 * Hands [block] to RxJava as the mapping function of a request's answer; [tag] only tells the
 * repositories' steps apart.
 */
class DataMapFunction<T : Any, R : Any>(val tag: Int, private val block: (T) -> R) : RxFunction<T, R> {
    override fun apply(value: T): R = block(value)
}
