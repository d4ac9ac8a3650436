package com.elritix.data

import io.reactivex.functions.Function as RxFunction

/**
 * Adapts a one-argument Kotlin function to RxJava's Function for a map step; [kind] only tells the
 * data layer's mappers apart. The function must take one argument, or the cast throws
 * ClassCastException.
 */
class Function1Mapper(val kind: Int, val function: kotlin.Function<*>) : RxFunction<Any, Any?> {

    override fun apply(value: Any): Any? = (function as Function1<Any?, Any?>).invoke(value)
}
