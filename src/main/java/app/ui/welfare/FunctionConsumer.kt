/*
 * Wraps one Kotlin lambda so that it can be handed to RxJava either as a Function or as a
 * Consumer.
 */
package app.ui.welfare

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionConsumer<T : Any, R>(val kind: Int, val function: (T) -> R) : Function<T, R>, Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }

    override fun apply(t: T): R {
        // Every branch calls function with t, so kind has no effect on the result. accept makes
        // the same call and drops the return value.
        return when (kind) {
            0 -> {
                function(t)
            }
            1 -> {
                function(t)
            }
            19 -> {
                function(t)
            }
            11 -> {
                function(t)
            }
            else -> {
                function(t)
            }
        }
    }
}
