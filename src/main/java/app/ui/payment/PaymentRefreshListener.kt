package app.ui.payment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import xf.h_2

/** Holds the payment fragment when used for refreshing, or a mapping function when used in [apply]. */
class PaymentRefreshListener(private val p: Any) : SwipeRefreshLayout.OnRefreshListener, h_2<Any, Any> {
    /**
     * p must be a PaymentFragment here; anything else throws ClassCastException.
     */
    override fun onRefresh() {
        (p as PaymentFragment).viewModel().apply {
            subscriptionRef?.let { disposables.remove(it as io.reactivex.disposables.Disposable) }
            requestPaymentChannels(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = (p as (Any) -> Any)(t)
}
