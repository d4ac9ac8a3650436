/*
 * Opens payment for the product last delivered to the fragment. Nothing happens while no product
 * has arrived, and a not-supported toast is shown when the product id is empty.
 */
package app.ui.discount.explain

import com.google.android.gms.measurement.internal.v_2
import com.evbetor.app.util.AppUtil
import app.R

class LaunchPaymentAction(private val fragment: DiscountExplainFragment) : () -> Unit {

    override fun invoke() {
        fragment.productInfo?.run {
            if (productId.isEmpty()) {
                AppUtil.showToast(
                    fragment.requireContext(), fragment.getString(R.string.payment_sku_not_support)
                )
            } else {
                // Passes the product id, the price in cents as text, the currency and the
                // discount_list source, then shows the result in the fragment's child manager
                // under a fixed tag.
                v_2.k(
                    productId,
                    null,
                    null,
                    5,
                    priceCents.toString(),
                    currency,
                    "discount_list",
                    null
                ).show(fragment.childFragmentManager, "DirectPaymentFragment")
            }
        }
    }
}
