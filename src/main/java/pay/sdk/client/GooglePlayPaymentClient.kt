package pay.sdk.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_google.payment.GoogleIabClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import pay.sdk.api.payment.PaymentClient
import pay.sdk.api.payment.PaymentListener
import pay.sdk.api.payment.model.ConsumeResult
import pay.sdk.api.payment.model.PurchaseItem
import pay.sdk.api.payment.model.PurchaseResult
import pay.sdk.api.payment.model.PurchaseStatus
import pay.sdk.api.payment.model.SkuDetail
import purchase.PaymentItemState
import java.util.concurrent.TimeUnit

/**
 * Google Play as a [PaymentClient], on the app's Play Billing client. Purchase flows start from
 * the activity [activity] gives at that moment; every outcome goes to [listener]. Where Play
 * can't be reached no product has details and every purchase ends in ERROR.
 */
class GooglePlayPaymentClient(
    context: Context,
    private val listener: PaymentListener,
    private val activity: () -> Activity?,
) : PaymentClient {

    private val iab = GoogleIabClient(context)
    private val disposables = CompositeDisposable()

    /** The details of the products fetched so far, by sku; a purchase needs them. */
    private val productDetails = HashMap<String, ProductDetails>()

    init {
        val helper = iab.purchaseHelper
        disposables.add(
            helper.observePurchased().observeOn(AndroidSchedulers.mainThread()).subscribe { items ->
                items.forEach { listener.onPurchaseResult(PurchaseResult(PurchaseStatus.SUCCESS, it.toPurchaseItem())) }
            }
        )
        disposables.add(
            helper.observeRestored().observeOn(AndroidSchedulers.mainThread()).subscribe { items ->
                listener.onRestoreSkus(items.map { it.toPurchaseItem() })
            }
        )
        disposables.add(
            helper.observeFailed().observeOn(AndroidSchedulers.mainThread()).subscribe { code ->
                listener.onPurchaseResult(PurchaseResult(statusOf(code)))
            }
        )
        disposables.add(iab.connect().subscribe())
    }

    override fun channel(): String = iab.channel()

    override fun fetchSkuDetails(skus: List<String>): Single<List<SkuDetail>> =
        // A store that does not answer in time counts as unreachable.
        iab.connect().firstOrError().timeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS, Single.just(false)).flatMap { ready ->
            if (ready) iab.queryProducts(skus) else Single.just(emptyList())
        }.map { details ->
            details.mapNotNull { product ->
                productDetails[product.productId] = product
                val offer = product.oneTimePurchaseOfferDetails ?: return@mapNotNull null
                SkuDetail(
                    product.productId,
                    offer.priceAmountMicros / 1_000_000f,
                    offer.priceCurrencyCode,
                    offer.formattedPrice
                )
            }
        }

    override fun purchase(sku: String) {
        val details = productDetails[sku]
        val host = activity()
        // The flow needs the product's details (fetched first) and a running activity.
        val started = details != null && host != null && iab.launchPurchase(host, details, "")
        if (!started) {
            listener.onPurchaseResult(PurchaseResult(PurchaseStatus.ERROR))
        }
    }

    override fun consume(item: PurchaseItem) {
        val billingClient = iab.billingClient
        if (!billingClient.isReady) {
            listener.onConsumeResult(ConsumeResult(ActionStatus.FAILURE, item.sku))
            return
        }
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(item.token).build()) { result, _ ->
            val status = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                ActionStatus.SUCCESS
            } else {
                ActionStatus.FAILURE
            }
            AndroidSchedulers.mainThread().scheduleDirect {
                listener.onConsumeResult(ConsumeResult(status, item.sku))
            }
        }
    }

    override fun queryPurchases() {
        iab.restore()
    }

    /** Play's purchase flow reports through its own listener, not through activity results. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /** Stops listening to Play and ends the connection. */
    fun release() {
        disposables.clear()
        iab.billingClient.endConnection()
    }

    private companion object {
        /** How long a product query waits for the store's connection. */
        const val CONNECT_TIMEOUT_SECONDS = 10L
    }

    private fun PaymentItemState.toPurchaseItem() = PurchaseItem(sku, orderId, purchaseToken, "")

    private fun statusOf(code: Int): PurchaseStatus = when (code) {
        BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseStatus.CANCELED
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseStatus.ITEM_ALREADY_OWNED
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> PurchaseStatus.ITEM_UNAVAILABLE
        else -> PurchaseStatus.ERROR
    }
}
