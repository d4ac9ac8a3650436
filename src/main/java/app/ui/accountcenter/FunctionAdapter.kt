/*
 * Lets one Kotlin function serve as three Rx callbacks: accept runs it for its effect, apply
 * returns its result as a c_2, and test returns its result as a Boolean.
 */
package app.ui.accountcenter

import com.elritix.common.transform.RxHelper
import sf.c_2
import io.reactivex.functions.Consumer
import xf.h_2
import xf.i_2

/**
 * Wraps a Kotlin function as an Rx callback; [kind] tells which call site created the adapter.
 */
class FunctionAdapter(val kind: Int, val f: Function1<Any?, Any?>) : Consumer<Any?>, h_2<Any?, Any?>, i_2<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            // Listed and unlisted kinds call f the same way, so kind never changes what accept
            // does.
            0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22 -> f.invoke(t)
            else -> f.invoke(t)
        }
    }

    override fun apply(t: Any?): Any? {
        return when (kind) {
            // If f returns anything but a c_2, this cast throws.
            18 -> RxHelper.invokeChecked(f, "\$tmp0", t, "p0", t) as c_2
            else -> RxHelper.invokeChecked(f, "\$tmp0", t, "p0", t) as c_2
        }
    }

    override fun test(t: Any?): Boolean {
        return when (kind) {
            // If f returns anything but a Boolean, this cast throws.
            1, 17 -> RxHelper.invokeChecked(f, "\$tmp0", t, "p0", t) as Boolean
            else -> RxHelper.invokeChecked(f, "\$tmp0", t, "p0", t) as Boolean
        }
    }
}
