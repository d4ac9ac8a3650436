/*
 * Adapts one function to Consumer, which discards its result, and to Function, which casts the
 * result to List when kind is 8 and to ComponentResource otherwise.
 */
package app.ui.bookdetail.comment

import dc.ComponentResource
import io.reactivex.functions.Consumer
import xf.Function

class TaggedFunctionHolder(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(value: Any) {
        function(value)
    }

    override fun apply(t: Any): Any =
        if (kind == 8) function(t) as List<*> else function(t) as ComponentResource
}
