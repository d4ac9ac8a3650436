/*
 * Adapts a Kotlin lambda for RxJava. As a Consumer it drops the lambda's result, and as a Function
 * it returns it.
 */
package app.ui.setting

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionConsumer(private val kind: Int, private val function: (Any) -> Any) : Consumer<Any>,
                                                                                    Function<Any, Any> {

    override fun accept(t: Any) {
        // Both branches call the lambda the same way.
        when (kind) {
            0 -> function(t)
            else -> function(t)
        }
    }

    override fun apply(t: Any): Any {
        return function(t)
    }
}
