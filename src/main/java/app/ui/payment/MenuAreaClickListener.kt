package app.ui.payment

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as RxFunction

/**
 * Hands [block] to RxJava as a consumer or a mapping function; [tag] only tells the payment
 * view model's steps apart.
 */
class MenuAreaClickListener(val tag: Int, private val block: (Any) -> Any?) :
    Consumer<Any>, RxFunction<Any, Any?> {

    override fun accept(value: Any) {
        block(value)
    }

    override fun apply(value: Any): Any? = block(value)
}
