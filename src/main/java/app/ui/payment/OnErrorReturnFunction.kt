package app.ui.payment

import io.reactivex.functions.Function
import resource.ErrorState
import resource.Resource

/**
 * Turns a failed request of the payment page into an error [Resource], so the page's stream goes
 * on; [tag] only tells the page's steps apart.
 */
class OnErrorReturnFunction(val tag: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = Resource<Any>(ErrorState(error), null)
}
