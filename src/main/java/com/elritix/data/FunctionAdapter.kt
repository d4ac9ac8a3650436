/*
 * Wraps a Kotlin function so one object can act as an RxJava mapping Function or as a Consumer
 * that ignores the result.
 */
package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionAdapter<T, R>(val type: Int, val function: (T) -> R) : Function<T, R>,
    Consumer<T> {
    @Throws(Exception::class)
    override fun apply(t: T & Any): R {
        return function(t)
    }

    @Throws(Exception::class)
    override fun accept(t: T) {
        function(t)
    }
}
