package pay.sdk.api.payment

import android.content.Intent
import io.reactivex.Single
import pay.sdk.api.payment.model.PurchaseItem
import pay.sdk.api.payment.model.SkuDetail

/** One store (Google Play, ...) as the purchase screens use it; results go to its [PaymentListener]. */
interface PaymentClient {

    /** The channel code of the store, as the server names it ("googleplay"). */
    fun channel(): String

    /** The store's details of the products [skus]; those the store does not sell are left out. */
    fun fetchSkuDetails(skus: List<String>): Single<List<SkuDetail>>

    /** Starts the store's purchase flow for [sku]; the end comes as a PurchaseResult. */
    fun purchase(sku: String)

    /** Consumes [item], which the server has completed; the outcome comes as a ConsumeResult. */
    fun consume(item: PurchaseItem)

    /** Looks for purchases the store still holds; they come through onRestoreSkus. */
    fun queryPurchases()

    /** Hands on the result of a store screen started for a result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
