package app.ui.common

import functions.Consumer
import functions.Function
import functions.Predicate

/**
 * Exposes a Kotlin function as an Rx consumer, mapper and predicate.
 * Every [id] forwards to [function] in the same way.
 */
class Function1Adapter(
    val id: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {

    override fun accept(o: Any?) {
        function.invoke(o)
    }

    override fun apply(o: Any): Any? = function.invoke(o)

    /**
     * Throws unless the function returns a non-null Boolean.
     */
    override fun test(o: Any): Boolean = function.invoke(o) as Boolean
}
