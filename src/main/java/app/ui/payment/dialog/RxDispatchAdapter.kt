package app.ui.payment.dialog

import functions.Consumer
import functions.Consumer2

class RxDispatchAdapter(
    @JvmField val type: Int,
    @JvmField val handler: (Any?) -> Any?
) : Consumer<Any?>, Consumer2<Any, Any?> {
    // Every callback kind forwards the value to the wrapped function.
    override fun accept(value: Any?) {
        handler(value)
    }

    /**
     * Unlike accept, this returns the handler's result to the caller.
     */
    override fun apply(value: Any): Any? {
        return handler(value)
    }
}
