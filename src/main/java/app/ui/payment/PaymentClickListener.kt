/*
 * Routes a click by its type code: 0 marks a restore as requested on the fragment and then starts
 * restoring bills, 1 sends a back press to the host activity, and any other value reloads the
 * payment channels.
 */
package app.ui.payment

import android.view.View

class PaymentClickListener(private val fragment: PaymentFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.apply {
                restoreRequested = true
                viewModel().restoreBills()
            }
            1 -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                // Drop the running request before asking for the channels again
                fragment.viewModel().apply {
                    subscriptionRef?.let { disposables.remove(it as io.reactivex.disposables.Disposable) }
                    requestPaymentChannels(true)
                }
            }
        }
    }
}
