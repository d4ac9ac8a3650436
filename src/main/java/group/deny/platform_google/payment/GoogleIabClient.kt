/*
 * Connects to Google Play Billing and hands purchase events to PurchaseHelper. connect() starts
 * one connection at a time and streams readiness, Play's purchase updates go through
 * onPurchasesUpdated to the helper, and products are queried and bought directly on billingClient.
 * Each store call checks isReady first. When Play is not connected, a call does nothing, answers
 * with an empty list or returns false.
 */
package group.deny.platform_google.payment

import android.app.Activity
import android.content.Context
import billing.PaymentClient
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * The Google Play [PaymentClient], on the Play Billing library. Where Play can't be reached the
 * connection reports false and nothing is ever bought.
 */
class GoogleIabClient(context: Context) :
    PaymentClient(),
    BillingClientStateListener,
    PurchasesUpdatedListener {

    /**
     * Built on the application context, with this client as the listener for purchase updates and
     * pending purchases enabled.
     */
    val billingClient: BillingClient =
        BillingClient.newBuilder(context.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()

    /**
     * The helper reads billingClient from this client when restoring and tags its items with
     * channel().
     */
    val purchaseHelper = PurchaseHelper(this)

    /**
     * Keeps the last readiness result, so a new subscriber to connect() gets the current state at
     * once. It holds no value until the first setup finishes.
     */
    private val readySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Keeps a second connect() during setup from starting another connection.
     */
    private var connecting = false

    override fun channel(): String = "googleplay"

    override fun connect(): Observable<Boolean> {
        if (!billingClient.isReady && !connecting) {
            connecting = true
            billingClient.startConnection(this)
        }
        // Repeated values are dropped for each subscriber. For example, false then false after a
        // failed reconnect is seen once.
        return readySubject.hide().distinctUntilChanged()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connecting = false
        // Any response code other than OK counts as not ready.
        readySubject.onNext(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
    }

    override fun onBillingServiceDisconnected() {
        // The next connect() starts the connection again.
        connecting = false
        readySubject.onNext(false)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        purchaseHelper.onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Restored purchases come out on purchaseHelper's restore stream, and only while Play is
     * connected.
     */
    override fun restore() {
        purchaseHelper.notifyRestored(true)
    }

    /**
     * sku is not used here, because Play finds the purchase by its token alone.
     */
    override fun consumePurchase(sku: String, purchaseToken: String) {
        if (!billingClient.isReady) return
        billingClient.consumeAsync(
            ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        ) { _, _ -> }
    }

    /** The store's details of the in-app products [skuIds]; empty when Play is not reachable. */
    fun queryProducts(skuIds: List<String>): Single<List<ProductDetails>> =
        Single.create { emitter ->
            if (!billingClient.isReady || skuIds.isEmpty()) {
                // Answers at once with an empty list, the same value a failed query gives.
                emitter.onSuccess(emptyList())
                return@create
            }
            val products = skuIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            }
            // Every response code other than OK also ends in an empty list, so this Single never
            // signals an error.
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            ) { result, details ->
                emitter.onSuccess(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) details else emptyList()
                )
            }
        }

    /**
     * Starts Play's purchase flow for [details], sending the server's [orderId] along so the
     * purchase can be matched to its order. Returns false when the flow could not start.
     */
    fun launchPurchase(activity: Activity, details: ProductDetails, orderId: String): Boolean {
        if (!billingClient.isReady) return false
        // orderId goes in as the profile id, which PurchaseHelper reads back from the purchase's
        // account identifiers.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .build()
                )
            )
            .setObfuscatedProfileId(orderId)
            .build()
        // True only means the purchase screen started. The purchase itself arrives later through
        // onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, params).responseCode ==
            BillingClient.BillingResponseCode.OK
    }
}
