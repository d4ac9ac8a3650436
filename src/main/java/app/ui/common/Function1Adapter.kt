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
    function: Function1<*, Any?>
) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {

    /** The function, called with whatever value arrives; a value of another type throws. */
    val function: (Any?) -> Any? = function as (Any?) -> Any?

    override fun accept(o: Any?) {
        function.invoke(o)
    }

    override fun apply(o: Any): Any? = function.invoke(o)

    /**
     * Throws unless the function returns a non-null Boolean.
     */
    override fun test(o: Any): Boolean = function.invoke(o) as Boolean
}
