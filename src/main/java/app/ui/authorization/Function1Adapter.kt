/*
 * Wraps a Kotlin lambda so it can act as an Rx Function or Consumer: apply sends every kind
 * through RxHelper.invokeChecked, while accept calls the lambda directly.
 */
package app.ui.authorization

import com.elritix.common.transform.RxHelper
import functions.Consumer
import functions.Function

class Function1Adapter(
    val kind: Int,
    val handler: (Any?) -> Any?
) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(p0: Any?): Any? {
        return when (kind) {
            5 -> RxHelper.invokeChecked(handler, "\$tmp0", p0, "p0", p0)
            else -> RxHelper.invokeChecked(handler, "\$tmp0", p0, "p0", p0)
        }
    }
    override fun accept(p0: Any?) { handler(p0) }
}
