package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as RxFunction

/**
 * Adapts a one-argument Kotlin function to RxJava's Consumer and Function; [kind] only tells the
 * data layer's callbacks apart. The function must take one argument, or the cast throws
 * ClassCastException.
 */
class Function1Wrapper(val kind: Int, val function: kotlin.Function<*>) :
    Consumer<Any>, RxFunction<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (function as Function1<Any?, Any?>).invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? = (function as Function1<Any?, Any?>).invoke(value)
}
