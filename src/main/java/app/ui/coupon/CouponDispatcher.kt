package app.ui.coupon

import io.reactivex.functions.Consumer
import xf.Consumer2

// Wraps a Kotlin function so it can be passed as an Rx consumer or mapping function.
class CouponDispatcher(
    val kind: Int,
    val fn: Function1<Any, Any>,
) : Consumer<Any>, Consumer2<Any, Any> {
    override fun accept(
        arg1: Any,
    ) {
        // Every kind runs fn on the argument; the kind only tells instances apart, not what they
        // do.
        when (kind) {
            2 -> fn(arg1)
            3 -> fn(arg1)
            5 -> fn(arg1)
            else -> fn(arg1)
        }
    }

    override fun apply(
        arg1: Any,
    ): Any = when (kind) {
        // apply returns fn's result as is for every kind.
        0 -> fn(arg1)
        1 -> fn(arg1)
        4 -> fn(arg1)
        else -> fn(arg1)
    }
}
