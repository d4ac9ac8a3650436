package app.ui.accountcenter

import com.elritix.common.transform.RxHelper
import sf.c_2
import io.reactivex.functions.Consumer
import xf.h_2
import xf.i_2

/**
 * Wraps a Kotlin function of [DiscountInfoViewModel] as an Rx callback; [kind] tells which call
 * site created the adapter: 23 the request consumer, 24 the update gate, 25 the refresh step.
 */
class ConsumerAdapter(val kind: Int, val f: Function1<*, *>) : Consumer<Any?>, h_2<Any?, Any?>, i_2<Any?> {
    private val function = f as Function1<Any?, Any?>

    override fun accept(t: Any?) {
        function.invoke(t)
    }

    override fun apply(t: Any?): Any? {
        // f must return a c_2, or this cast throws ClassCastException.
        return RxHelper.invokeChecked(function, "\$tmp0", t, "p0", t) as c_2
    }

    override fun test(t: Any?): Boolean {
        // f must return a Boolean, or this cast throws.
        return RxHelper.invokeChecked(function, "\$tmp0", t, "p0", t) as Boolean
    }
}
