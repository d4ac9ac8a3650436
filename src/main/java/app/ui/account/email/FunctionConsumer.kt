/*
 * Wraps one function so the same object can serve as a Consumer and through the apply and test
 * overrides; the type number is stored but never changes what is called.
 */
package app.ui.account.email

import rx.BookIndexResult
import io.reactivex.functions.Consumer
import xf.h_2
import xf.i_2

class FunctionConsumer(val type: Int, val function: Function1<Any?, Any?>) : Consumer<Any?>, h_2<Any?, Any?>, i_2<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            // Every branch, the else included, invokes function on the value and drops its result,
            // so type has no effect here.
            0 -> {function.invoke(t)}
            1 -> {function.invoke(t)}
            2 -> {function.invoke(t)}
            3 -> {function.invoke(t)}
            4 -> {function.invoke(t)}
            5 -> {function.invoke(t)}
            6 -> {function.invoke(t)}
            7 -> {function.invoke(t)}
            8 -> {function.invoke(t)}
            10 -> {function.invoke(t)}
            12 -> {function.invoke(t)}
            14 -> {function.invoke(t)}
            16 -> {function.invoke(t)}
            18 -> {function.invoke(t)}
            19 -> {function.invoke(t)}
            20 -> {function.invoke(t)}
            21 -> {function.invoke(t)}
            22 -> {function.invoke(t)}
            23 -> {function.invoke(t)}
            24 -> {function.invoke(t)}
            25 -> {function.invoke(t)}
            26 -> {function.invoke(t)}
            27 -> {function.invoke(t)}
            else -> { function.invoke(t)}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any {
        // The result must be a non-null BookIndexResult, otherwise the cast throws.
        return function.invoke(t) as BookIndexResult
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean {
        return when (type) {
            // All branches behave alike: the function's result must be a non-null Boolean or the
            // cast throws.
            9 -> {function.invoke(t) as Boolean}
            11 -> {function.invoke(t) as Boolean}
            13 -> {function.invoke(t) as Boolean}
            15 -> {function.invoke(t) as Boolean}
            else -> { function.invoke(t) as Boolean}
        }
    }
}
