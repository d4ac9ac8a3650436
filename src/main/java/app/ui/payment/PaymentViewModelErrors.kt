package app.ui.payment

import com.elritix.common.transform.ExceptionTransform
import resource.ComponentResource
import resource.ErrorState

/**
 * The error step of the payment page's order completion: a failed completion becomes a
 * ComponentResource with an ErrorState holding the resolved code and description.
 */
object `PaymentViewModel$completeOrderAction$disposable$1` {

    @JvmStatic
    fun a(error: Throwable): Any {
        val resolved = ExceptionTransform.toResolvedError(error)
        return ComponentResource<Any>(ErrorState(resolved.code, resolved.desc), null)
    }

    /** Same as [a]. */
    @JvmStatic
    fun b(error: Throwable): Any = a(error)
}
