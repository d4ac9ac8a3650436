package app.ui.payment.dialog

import com.elritix.common.transform.ExceptionTransform
import io.reactivex.functions.Function
import resource.ComponentResource
import resource.ErrorState

/**
 * Turns a failed request of the payment dialog into a ComponentResource with an ErrorState
 * holding the resolved code and description, so the stream goes on with the failure as a value.
 * [kind] only tells the call sites apart.
 */
class ErrorResultMapper(val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any {
        val resolved = ExceptionTransform.toResolvedError(error)
        return ComponentResource<Any>(ErrorState(resolved.code, resolved.desc), null)
    }
}
