/*
 * Wraps one Kotlin function as both an RxJava Consumer and Predicate: test casts the function's
 * result to Boolean, while accept discards it.
 */
package app.ui.setting.feedback.submit

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class CallbackAdapter<T : Any>(private val kind: Int, private val function: (T) -> Any?) : Consumer<T>, Predicate<T> {
    override fun test(t: T): Boolean {
        return function(t) as Boolean
    }

    override fun accept(t: T) {
        function(t)
    }
}
