/*
 * A frame view that shows a confirm-and-pay button for one Sku. The price text comes from the
 * product's discount when one is present. product must be set before bindProduct, which lazily
 * inflates the layout, fills in the label and routes taps to listener.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StartPurchaseBinding
import com.evbetor.app.util.AppUtil
import app.R
import model.Sku

class PaymentFuelBagSkuItem(
    context: Context
) : FrameLayout(context, null, 0) {

    lateinit var product: Sku
    var listener: OnClickListener? = null

    private val binding: StartPurchaseBinding by lazy {
        val child = LayoutInflater.from(context)
            .inflate(R.layout.item_fuel_bag_sku, this, false)

        addView(child)
        StartPurchaseBinding.bind(child)
    }

    fun bindProduct() {
        val purchaseProduct = product.purchaseProduct
        val discount = product.discount
        // A discount's text is used if present. Otherwise price is divided by 100 and formatted
        // with the currency, so 499 becomes 4.99 before formatting.
        val price = discount?.text ?: AppUtil.formatPrice(
            purchaseProduct.price.toFloat() / 100f,
            purchaseProduct.currency
        )
        binding.startPurchaseText.text = context
            .getString(R.string.pay_dia_confirm_and_pay, price)
        // Taps on the root layout are forwarded with the clicked view, and nothing happens while
        // listener is null.
        binding.rootLayout.setOnClickListener {
            listener?.onClick(it)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0X00
    }
}
