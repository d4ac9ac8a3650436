package app.ui.payment.dialog

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as RxFunction

/**
 * Hands a one-argument Kotlin function to RxJava as a consumer or a mapping function; [tag] only
 * tells the payment dialog's steps apart. The function must take one argument, or the cast throws
 * ClassCastException.
 */
class RxFunctionAdapter(val tag: Int, val function: kotlin.Function<*>) :
    Consumer<Any>, RxFunction<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (function as Function1<Any?, Any?>).invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? = (function as Function1<Any?, Any?>).invoke(value)
}
