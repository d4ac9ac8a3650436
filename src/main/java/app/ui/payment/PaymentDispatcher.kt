package app.ui.payment

import io.reactivex.functions.Consumer
import xf.h_2

// Every kind forwards the value to the wrapped function
class PaymentDispatcher<T : Any, R : Any>(
    private val type: Int,
    private val p: (T) -> R
) : Consumer<T>, h_2<T, R> {

    override fun apply(t: T): R = p(t)

    /**
     * The result of p is discarded.
     */
    override fun accept(t: T) {
        p(t)
    }
}
