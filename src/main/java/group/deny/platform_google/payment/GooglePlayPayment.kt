/*
 * Adapts the Google Play billing client to IPaymentClient and forwards most work to a
 * BillingStrategy. The strategy is picked once, at construction, from whether the client reports
 * PRODUCT_DETAILS support. Connection state flows through readySubject: onBillingSetupFinished
 * publishes it, h reads it and observeReady exposes it. The lifecycle callbacks start and end the
 * connection and attach or detach the payment listener. A lost connection is retried on the main
 * thread with a doubling delay.
 */
package group.deny.platform_google.payment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import billing.ProductQueryResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import group.deny.platform_api.payment.PaymentListener

internal class GooglePlayPayment(
  context: Context,
) : IPaymentClient(),
  BillingClientStateListener,
  PurchasesUpdatedListener {
  private var paymentListener: PaymentListener? = null
  /**
   * 15 * 60 * 1000 = 900000 ms.
   */
  private val maxRetryDelay = 15 * 60 * 1000L // 最大重试间隔：15分钟
  private var retryDelay = 1000L // 初始重试间隔：1秒
  /**
   * Has no value until the first setup result arrives, so h's check is false until then.
   */
  private val readySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
  private val disposables = CompositeDisposable()
  private val handler = Handler(Looper.getMainLooper())
  private val billingClient: BillingClient =
    BillingClient
      .newBuilder(context)
      .enablePendingPurchases()
      .setListener(this)
      .build()
  /**
   * Decided before startConnection has run, and never re-evaluated afterwards.
   */
  private val billingStrategy: BillingStrategy =
    if (billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode ==
      BillingClient.BillingResponseCode.OK
    ) {
      DefaultBillingStrategy(billingClient)
    } else {
      LegacyBillingStrategy(billingClient)
    }
  private val platformName = "googleplay"

  // PurchasesUpdatedListener
  override fun onPurchasesUpdated(p0: BillingResult, purchases: MutableList<Purchase>?) {
    // A null purchase list is turned into an empty one, so the strategy always receives a non-null
    // list.
    billingStrategy.onPurchasesUpdated(p0, purchases ?: arrayListOf())
  }

  // DefaultLifecycleObserver START

  override fun c(owner: LifecycleOwner) {
    billingClient.startConnection(this)
  }

  override fun f(owner: LifecycleOwner) {
    billingStrategy.setPaymentListener(null)
  }

  /**
   * Ends the connection, drops the listener and disposes the tracked subscriptions, but the
   * composite stays usable.
   */
  override fun g(owner: LifecycleOwner) {
    billingClient.endConnection()
    billingStrategy.setPaymentListener(null)
    disposables.clear()
  }

  override fun h(owner: LifecycleOwner) {
    // Restores the listener kept by setPaymentListener, which f or g may have cleared.
    billingStrategy.setPaymentListener(paymentListener)
    // Query right away if the billing client is already connected
    if (readySubject.value == true) {
      // Clears the flag that connect sets before querying.
      billingStrategy.setQueryPending(false)
      billingStrategy.queryPurchases()
    }
  }

  // DefaultLifecycleObserver END

  // BillingClientStateListener
  override fun onBillingSetupFinished(billingResult: BillingResult) {
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
      readySubject.onNext(true)
      billingStrategy.setQueryPending(false)
      billingStrategy.queryPurchases()
    } else {
      // Subscribers see false; observeReady drops any repeat of the same value.
      readySubject.onNext(false)
    }
  }

  // BillingClientStateListener
  override fun onBillingServiceDisconnected() {
    // Try to restart the connection on the next request to
    // Google Play by calling the startConnection() method.
    handler.postDelayed({ billingClient.startConnection(this) }, retryDelay)
    // The delay doubles on each disconnect, 1 s, 2 s, 4 s and so on, until 512 s doubles to 1024 s
    // and is capped at 900 s.
    retryDelay = minOf(retryDelay * 2, maxRetryDelay)
  }

  // IPaymentClient START
  override fun connect() {
    // Only marks a query as pending. The connection itself starts in c.
    billingStrategy.setQueryPending(true)
  }

  override fun consume(purchaseToken: String, skuId: String) {
    billingStrategy.consume(purchaseToken, skuId)
  }

  override fun launchPurchase(
    fragment: Fragment?,
    skuId: String,
    price: Int,
    orderId: String,
  ) {
    billingStrategy.launchPurchase(fragment, skuId, price, orderId)
  }

  override fun queryProducts(
    type: Int,
    ids: ArrayList<*>?,
  ): ProductQueryResult {
    return billingStrategy.queryProducts(type, ids)
  }

  override fun getPlatformName(): String = platformName

  override fun observeReady(): Observable<Boolean> {
    // hide stops subscribers from casting back to the subject, and distinctUntilChanged suppresses
    // repeated equal values.
    return readySubject
      .hide()
      .distinctUntilChanged()
      .map { it }
  }

  override fun release() {
    billingStrategy.release()
  }

  override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The request code, result code and data are not passed on.
    billingStrategy.onActivityResult()
  }

  // IPaymentClient END

  fun setPaymentListener(paymentListener: PaymentListener) {
    // Kept so that h can reattach it later.
    this.paymentListener = paymentListener
    billingStrategy.setPaymentListener(this.paymentListener)
  }
}
