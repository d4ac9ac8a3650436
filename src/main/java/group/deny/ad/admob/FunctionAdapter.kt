/*
 * Wraps one Kotlin function as an RxJava Consumer, Function and Predicate. accept discards the
 * result, and test casts it to Boolean, so when used as a Predicate the function must return a
 * Boolean.
 */
package group.deny.ad.admob

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class FunctionAdapter<T : Any, R : Any>(val kind: Int, val function: (T) -> R) : Consumer<T>, io.reactivex.functions.Function<T, R>,
    Predicate<T> {

    override fun accept(t: T) {
        function(t)
    }

    override fun apply(t: T): R {
        return function(t)
    }

    override fun test(t: T): Boolean {
        return function(t) as Boolean
    }
}
