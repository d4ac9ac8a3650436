/*
 * Same wrapping as FunctionConsumer but without test: the function runs for its effect in accept
 * and as a mapping in apply.
 */
package app.ui.account.email

import rx.BookIndexResult
import io.reactivex.functions.Consumer
import xf.h_2

class FunctionMapper(val type: Int, val function: Function1<Any?, Any?>) : Consumer<Any?>, h_2<Any?, Any?> {
    override fun accept(t: Any?) {
        when (type) {
            // Each listed type and the else run the same call, so any type, including 9 which is
            // not listed, behaves identically.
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
            11 -> {function.invoke(t)}
            12 -> {function.invoke(t)}
            13 -> {function.invoke(t)}
            14 -> {function.invoke(t)}
            15 -> {function.invoke(t)}
            16 -> {function.invoke(t)}
            17 -> {function.invoke(t)}
            18 -> {function.invoke(t)}
            19 -> {function.invoke(t)}
            20 -> {function.invoke(t)}
            21 -> {function.invoke(t)}
            22 -> {function.invoke(t)}
            else -> { function.invoke(t)}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any {
        // Throws unless the function returns a non-null BookIndexResult, which is returned
        // unchanged as Any.
        return function.invoke(t) as BookIndexResult
    }
}
