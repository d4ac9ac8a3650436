/*
 * Adapts one function to an RxJava Consumer and two other callback interfaces, each of which calls
 * it with its argument.
 */
package group.deny.app.reader

import com.elritix.common.transform.RxHelper
import io.reactivex.functions.Consumer
import xf.h_2
import xf.i_2

class FunctionAdapter(private val type: Int, private val function: (Any?) -> Any?) : Consumer<Any?>,
    i_2<Any?>,
    h_2<Any?, List<*>> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }

    /**
     * The result is cast, so a function that does not return a Boolean here makes the cast throw.
     */
    override fun test(t: Any?) = RxHelper.invokeChecked(function, "\$tmp0", t, "p0", t) as Boolean
    override fun apply(t: Any?) = RxHelper.invokeChecked(function, "\$tmp0", t, "p0", t) as List<*>
}
