/*
 * Routes a click by type: pay clicks go to the controller's confirm handler, and other types make
 * a dialog fragment's view model drop its pending request from its disposables and fetch the
 * product list again.
 */
package app.ui.payment.dialog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.disposables.Disposable

/**
 * The class of target must match type, since each branch casts it and a mismatch throws
 * ClassCastException.
 */
class PaymentClickListener(@JvmField val target: Any, @JvmField val type: Int) :
    View.OnClickListener {

    companion object {
        const val TYPE_TRY_AGAIN = 0
        const val TYPE_PAY = 1
    }

    override fun onClick(view: View) {
        when (type) {
            // No tracking call here, because onConfirmClicked records the click itself.
            TYPE_PAY -> {
                (target as PaymentDialogController).onConfirmClicked(view)
            }
            TYPE_TRY_AGAIN -> {
                val dialog = target as DirectPaymentFragment
                val viewModel = dialog.viewModel
                val disposable = viewModel.requestDisposable
                // The previous request leaves the container before a new fetch starts.
                if (disposable != null) {
                    viewModel.disposables.remove(disposable as Disposable)
                }
                viewModel.fetchProductList()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                // Every type other than pay or try-again expects a PaymentDialogFragment.
                val dialog = target as PaymentDialogFragment
                val viewModel = dialog.viewModel
                val disposable = viewModel.requestDisposable
                if (disposable != null) {
                    viewModel.disposables.remove(disposable as Disposable)
                }
                viewModel.fetchProductList()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
