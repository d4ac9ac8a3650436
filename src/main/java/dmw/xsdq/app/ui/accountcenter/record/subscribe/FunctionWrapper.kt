/*
 * Wraps a Kotlin lambda so it can be passed where a Function or a Consumer is expected.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe

import functions.Consumer
import functions.Function

import io.reactivex.SingleSource as Source

class FunctionWrapper(val kind: Int, val function: Function1<Any, Any?>) : Function<Any, Any?>, Consumer<Any> {
    override fun apply(p0: Any): Any? {
        return when (kind) {
            // Kind 0 returns the result as is; any other kind casts it to a SingleSource, throwing
            // if it is not one.
            0 -> (function(p0))
            else -> (function(p0) as Source<*>)
        }
    }

    override fun accept(p0: Any) {
        when (kind) {
            // Every kind just calls the lambda and drops its result.
            1 -> (function(p0))
            3 -> (function(p0))
            4 -> (function(p0))
            else -> (function(p0))
        }
    }

}
