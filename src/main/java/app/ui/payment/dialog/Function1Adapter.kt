/*
 * Lets a Kotlin Function1 act as either a ValueMapper or a ValueConsumer: apply returns the
 * function's result, accept drops it, and kind does not affect either call.
 */
package app.ui.payment.dialog

import functions.ValueConsumer
import functions.ValueMapper

class Function1Adapter(@JvmField val kind: Int, @JvmField val function: Function1<*, *>) :
    ValueMapper<Any?, Any?>, ValueConsumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (function as Function1<Any?, Any?>).invoke(t)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? {
        return (function as Function1<Any?, Any?>).invoke(t)
    }
}
