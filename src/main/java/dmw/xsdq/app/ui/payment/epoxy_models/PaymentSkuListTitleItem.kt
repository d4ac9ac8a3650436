/*
 * Epoxy model for the SKU list header. The title is always set, and a description appears only for
 * a positive upToCount, optionally followed by the first-top-up text.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.view.View
import app.binding.ItemTitleDescBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import app.R
import dmw.xsdq.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.item_title_desc)
abstract class PaymentSkuListTitleItem() : ViewBindingEpoxyModelWithHolder<ItemTitleDescBinding>() {

    @EpoxyAttribute
    var upToCount: Int = 0

    @EpoxyAttribute
    var showFirstTopUp: Boolean = false

    /** [showFirstTopUp] under the payment dialog's name: the bonus is for a one-time (first) top-up. */
    fun singlePurchase(singlePurchase: Boolean) {
        // onMutation runs before the change so Epoxy can check that a model already added to a
        // controller is not altered.
        onMutation()
        showFirstTopUp = singlePurchase
    }

    /** [upToCount] under the payment dialog's name: the highest bonus of the SKUs, 0 for none. */
    fun maxRank(maxRank: Int) {
        onMutation()
        upToCount = maxRank
    }

    override fun ItemTitleDescBinding.bind() {
        val itemBinding = this

        // For upToCount 30 with showFirstTopUp true, the line is the formatted up-to string, a
        // space, then the top-up-first string; 0 or less hides it.
        if (upToCount > 0) {
            itemBinding.upDesc.visibility = View.VISIBLE
            val upToSpan = itemBinding.root.resources.getString(R.string.payment_sku_list_up_to, upToCount)
            val upToCountStr = if (showFirstTopUp) {
                upToSpan + " " + itemBinding.root.resources.getString(R.string.payment_sku_list_top_up_first)
            } else {
                upToSpan
            }
            itemBinding.upDesc.text = upToCountStr
        } else {
            itemBinding.upDesc.visibility = View.GONE
        }
        itemBinding.title.text = itemBinding.root.resources.getString(R.string.payment_skus_title)
    }
}
