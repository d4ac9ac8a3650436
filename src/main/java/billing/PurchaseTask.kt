package billing

import app.ui.common.ExternalWebFragment
import app.webbridge.JsBridge
import dmw.xsdq.app.ui.billing.SingleBillDelegateFragment
import org.json.JSONObject

/**
 * Starts the purchase a web page asked for through [bridge]: remembers the page's callback
 * [functionId] under the product's sku (answered by the page's purchase receiver once the
 * purchase succeeds) and hands the sku to the billing delegate of the page.
 * [forToUi] is the flag the page sends with the request.
 */
class PurchaseTask<T : JsBridge>(
    private val bridge: T,
    private val product: JSONObject,
    val forToUi: Boolean,
    private val functionId: String
) : Runnable {

    override fun run() {
        val fragment = bridge.host?.b as? ExternalWebFragment ?: return
        // The page's product as the purchase API names it.
        val sku = product.optString("product_id")
        if (sku.isEmpty() || !fragment.isAdded) return
        if (functionId.isNotEmpty()) {
            fragment.cache[sku] = functionId
        }
        val manager = fragment.childFragmentManager
        // Results of the store's purchase screen reach it under this tag (request code 2020).
        val delegate = manager.findFragmentByTag("PaymentDialogFragment") as? SingleBillDelegateFragment
            ?: SingleBillDelegateFragment().also {
                manager.beginTransaction().add(it, "PaymentDialogFragment").commitNow()
            }
        delegate.purchaseSku(sku)
    }
}
