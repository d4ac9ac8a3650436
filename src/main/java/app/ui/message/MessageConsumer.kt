/*
 * Adapts one Kotlin function to both callback interfaces it implements, so one object can be
 * passed wherever either is expected. The type code picks a when branch, but every branch of
 * accept makes the same call and every branch of apply makes the same cast, so type only labels
 * the call site.
 */
package app.ui.message

import dc.ComponentResource
import io.reactivex.functions.Consumer
import xf.Consumer2

// Wraps a Kotlin function so it can be used as an Rx callback; type tells which call site it serves.
class MessageConsumer(
    val type: Int,
    val function: Function1<Any?, Any?>
) : Consumer<Any?>, Consumer2<Any, ComponentResource> {
    /**
     * Passes p0 to function and drops its return value; a null p0 reaches function unchanged.
     */
    override fun accept(p0: Any?) {
        when (type) {
            0 -> function.invoke(p0)
            1 -> function.invoke(p0)
            2 -> function.invoke(p0)
            3 -> function.invoke(p0)
            4 -> function.invoke(p0)
            6 -> function.invoke(p0)
            7 -> function.invoke(p0)
            8 -> function.invoke(p0)
            9 -> function.invoke(p0)
            10 -> function.invoke(p0)
            11 -> function.invoke(p0)
            12 -> function.invoke(p0)
            13 -> function.invoke(p0)
            14 -> function.invoke(p0)
            15 -> function.invoke(p0)
            16 -> function.invoke(p0)
            18 -> function.invoke(p0)
            19 -> function.invoke(p0)
            21 -> function.invoke(p0)
            22 -> function.invoke(p0)
            23 -> function.invoke(p0)
            24 -> function.invoke(p0)
            26 -> function.invoke(p0)
            27 -> function.invoke(p0)
            else -> function.invoke(p0)
        }
    }

    /**
     * Casts the function's result to ComponentResource, so a null result or one of any other type
     * makes the cast throw.
     */
    override fun apply(p0: Any): ComponentResource {
        return when (type) {
            5 -> p0.let(function) as ComponentResource
            17 -> p0.let(function) as ComponentResource
            20 -> p0.let(function) as ComponentResource
            25 -> p0.let(function) as ComponentResource
            else -> p0.let(function) as ComponentResource
        }
    }
}
