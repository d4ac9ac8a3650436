/*
 * Lets one function act as a Consumer through accept and as a mapper through apply.
 */
package app.ui.boutique

import com.elritix.common.transform.RxHelper
import io.reactivex.functions.Consumer
import xf.h_2

// Adapts a function to the Rx callback interfaces; kind tells which call site created it.
class TaggedCallback<T, R>(val kind: Int, val function: (T) -> R) : h_2<T, R>, Consumer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: T): R {
        return when (kind) {
            // Kind 0 goes through transformResult's cast to a book-list resource. Other kinds go
            // through RxHelper.invokeChecked.
            0 -> BindRequestIdMapper.transformResult(function, o) as R
            4 -> RxHelper.invokeChecked(function, "\$tmp0", o, "p0", o)
            else -> RxHelper.invokeChecked(function, "\$tmp0", o, "p0", o)
        }
    }

    override fun accept(o: T) {
        when (kind) {
            // Every kind calls the function directly.
            1 -> function(o)
            2 -> function(o)
            3 -> function(o)
            5 -> function(o)
            7 -> function(o)
            else -> function(o)
        }
    }
}
