package dmw.xsdq.app.ui.accountcenter.userinfo

import io.reactivex.CompletableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin function to the RxJava consumer, mapper and predicate interfaces.
 */
class Function1Consumer<T : Any>(
    val token: Int,
    val function: (T) -> Any?
) : Consumer<T>, Function<T, CompletableSource>, Predicate<T> {
    /**
     * Every token, known or not, runs the same call, so the token never changes the result.
     */
    override fun accept(t: T) {
        when (token) {
            13 -> function(t)
            14 -> function(t)
            0 -> function(t)
            11 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            10 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            else -> function(t)
        }
    }

    /**
     * Applies this function to the given argument.
     *
     * @param p0 the function argument
     * @return the function result
     */
    override fun apply(p0: T): CompletableSource = function(p0) as CompletableSource

    /**
     * Throws if the function returns a non-Boolean, including null.
     */
    override fun test(t: T): Boolean = function(t) as Boolean
}
