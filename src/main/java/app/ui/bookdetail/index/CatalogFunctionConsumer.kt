package app.ui.bookdetail.index

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** Wraps a Kotlin function as an Rx consumer or mapper; [which] tells the call sites apart. */
class CatalogFunctionConsumer(
    val which: Int,
    consume: Function1<*, Any?>
) : Consumer<Any>, Function<Any, Any> {
    /**
     * Erases the parameter type so any value can be passed; a wrong argument type fails only when
     * invoked.
     */
    @Suppress("UNCHECKED_CAST")
    val consume = consume as (Any?) -> Any?

    override fun apply(it: Any): Any {
        return when (which) {
            // Call site 9 must return a Single and all others a Flowable, or the cast throws.
            9 -> consume.invoke(it) as Single<*>
            else -> consume.invoke(it) as Flowable<*>
        }
    }

    override fun accept(it: Any) {
        // The result is discarded; only the side effect matters.
        consume.invoke(it)
    }
}
