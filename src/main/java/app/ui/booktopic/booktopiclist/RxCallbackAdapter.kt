package app.ui.booktopic.booktopiclist

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Adapts a Kotlin function to the Rx mapper and consumer interfaces; kind tells the call sites apart.
class RxCallbackAdapter(
    val kind: Int,
    val function: (Any?) -> Any?
) : Function<Any?, Any?>, Consumer<Any?> {
    /**
     * Every kind runs the same function, so kind never changes the result.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            0 -> function(value)
            1 -> function(value)
            else -> function(value)
        }
    }

    /**
     * As in apply, every kind makes the same call and kind only labels the call site.
     */
    override fun accept(value: Any?) {
        when (kind) {
            2 -> function(value)
            4 -> function(value)
            else -> function(value)
        }
    }
}
