/*
 * Turns a click on the discount explain screen into one of three responses, chosen by the action
 * code given at construction: 0 opens payment, 1 goes back, and any other value starts a reload.
 */
package app.ui.discount.explain

import android.view.View

import com.evbetor.app.injection.RepositoryProvider

class DiscountExplainClickListener(
    private val fragment: DiscountExplainFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                loginWhenPurchase {
                    fragment.gotoPayment()
                }
            }
            1 -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                fragment.statusHelper?.showLoading()
                // Resubscribes the pipelines if the screen cleared them, and returns at once while
                // they are still running.
                fragment.viewModel.attach()
                fragment.viewModel.refreshSubject.onNext(0)
            }
        }
    }

    private fun Any.loginWhenPurchase(fn: () -> Unit) {
        // Payment opens only when the current user id is positive; an id of zero or below takes
        // the other branch.
        if (RepositoryProvider.currentUserId() > 0) {
            fn.invoke()
        } else {
            // Not signed in: open the login screen instead
            com.facebook.appevents.g.F(fragment.requireContext())
        }
    }

}
