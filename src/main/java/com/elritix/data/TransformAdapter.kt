package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Lets a Kotlin function serve as an Rx [Function] or [Consumer]; [kind] tells the call sites apart.
 */
class TransformAdapter(
    val kind: Int,
    val function: (Any?) -> Any?,
) : Function<Any?, Any?>, Consumer<Any?> {

    /**
     * The function's return value is discarded here, so only its side effects count when used as a
     * Consumer.
     */
    override fun accept(t: Any?) {
        function(t)
    }

    override fun apply(t: Any): Any? = function(t)
}
