/*
 * Headless fragment that connects payment clients to BillViewModel streams and acts as their
 * PaymentCallback. A handler sets _currPlatform and requests an order; the SKU details from
 * skuDetailsSubject then reach purchaseProduct, which starts the billing flow on that platform's
 * client. The client reports back through onPurchase, onConsume and onRestore, which feed
 * purchases and restored SKUs into the view model's subjects or report analytics. All
 * subscriptions are made in onCreate and cleared in onDestroy.
 */
package dmw.xsdq.app.ui.discount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.BuildConfig
import app.core.ui.bill.BillResultConsumer
import app.core.ui.bill.BillViewModel
import app.core.ui.bill.PurchaseCompleteConsumer
import app.core.ui.bill.RestoreConsumer
import app.core.ui.discount.DiscountViewModel
import app.core.ui.order.CompleteOrderRequest
import app.core.widget.ToastHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import resource.ComponentResource
import resource.ResourceState as Status
import com.reader.app.user.currentUserId
import core.shared.base.util.ViewUtils
import dmw.xsdq.app.R
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import platform.analytics.reportPurchase
import platform.analytics.withTime
import platform.api.payment.PaymentCallback
import platform.api.payment.result.AcknowledgeResult
import platform.api.payment.result.ConsumeResult
import platform.api.payment.result.PurchaseResult
import platform.api.payment.result.Sku
import platform.api.payment.result.SkuDetails
import platform.client.withAll
import java.util.concurrent.atomic.AtomicInteger

class DiscountBillDelegateFragment : Fragment(), PaymentCallback {

    /**
     * 当前处理中的skuId
     */
    private var currentSkuId = ""
    /**
     * lateinit, so reading it before onCreate or a handler assigns it throws.
     */
    internal lateinit var _currPlatform: String

    private var hasPendingPurchase = false

    private val disposable by lazy { CompositeDisposable() }
    private val discountViewModel by lazy { DiscountViewModel() }

    private val autoBack by lazy { arguments?.getBoolean("auto_back", false) ?: false }
    /**
     * Built on first use and calls requireContext, so it needs an attached fragment. For example,
     * with two platforms and no Play services only the other platform remains, while a lone
     * googleplay entry is kept.
     */
    private val platforms by lazy {
        val hasGoogleService =
            (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS)
        BuildConfig.PLATFORMS
            .toMutableList()
            .apply {
                // Drop Google Play when its services are unavailable, unless it is the only platform
                if (size != 1) {
                    if (!hasGoogleService) remove("googleplay")
                }
            }
    }
    /**
     * One payment client per platform key, each given this fragment as its callback.
     */
    internal val paymentClients by lazy { childFragmentManager.withAll(this, platforms) }
    /**
     * Scoped to this fragment and built from the same clients and platform list, so the view model
     * and the fragment use the same clients.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, BillViewModel.Factory(paymentClients, platforms)).get(BillViewModel::class.java)
    }

    /**
     * Filled by purchaseProduct and keyed by sku, so onConsume can find the signature and order id
     * for reporting.
     */
    private val skuDetailsMap = mutableMapOf<String, SkuDetails>()

    private var _loadingDialog: ToastHelper? = null
    /**
     * Built on first access with the current context and dropped in onDetach, so a reattached
     * fragment gets a new one.
     */
    internal val loadingDialog: ToastHelper
        get() = _loadingDialog ?: ToastHelper(requireContext()).also { _loadingDialog = it }

    private var requestCounter = AtomicInteger(DEFAULT_CODE)

    private fun loadErrorShow(cxt: Context, msg: String) {
        AlertDialog.Builder(cxt)
            .setMessage(msg)
            .setPositiveButton(cxt.getString(R.string.confirm), null)
            .setTitle(cxt.getString(R.string.dialog_title_error_purchase))
            .show()

    }

    /**
     * Closes the loading dialog before checking the status, so it closes on both outcomes. On
     * success it caches the details and launches billing on the client of _currPlatform; nothing
     * launches if that client is missing or the data is null.
     */
    private fun purchaseProduct(resource: ComponentResource<SkuDetails>) {
        loadingDialog.dismiss()
        if (resource.status == Status.SUCCESS) {
            resource.data?.let { skuDetails ->
                skuDetailsMap[skuDetails.sku] = skuDetails
                paymentClients[_currPlatform]?.launchBillingFlow(skuDetails.sku)
            }
        } else {
            ViewUtils.showToast(requireContext(), getString(R.string.dialog_title_error_purchase))
        }
    }

    override fun onConsume(consumeResult: ConsumeResult) {
        if (consumeResult.status == ActionStatus.SUCCESS) {
            val skuId = consumeResult.productId
            // Only SKUs cached by purchaseProduct in this instance get reported; others are
            // skipped.
            skuDetailsMap[skuId]?.let { skuDetails ->
                skuDetails.signature.reportPurchase(skuDetails.orderId)
            }
        }
    }

    override fun onAcknowledge(acknowledgeResult: AcknowledgeResult) {

    }

    override fun onRestore(restoreSkus: List<Sku>) {
        restoreSkus.forEach {
            // Each restored SKU becomes a complete-order request carrying this app's package name.
            viewModel.completeOrderSubject.onNext(
                CompleteOrderRequest(
                    requireContext().packageName,
                    it.sku,
                    it.orderId,
                    it.purchaseToken,
                    it.signature
                )
            )
        }
    }

    override fun onRestoreSubs(restoreSubsSkus: List<Sku>) {
    }


    override fun onPurchase(purchaseResult: PurchaseResult) {
        // Dispatches on the ordinal of the ActionStatus
        when (purchaseResult.status.ordinal) {
            // The purchase is forwarded as a one-item list; a null purchase is dropped. Ordinals
            // not listed here are ignored.
            0 -> {
                purchaseResult.purchase?.let { viewModel.purchaseSubject.onNext(listOf(it)) }
            }
            3 -> {
                loadErrorShow(requireContext(), getString(R.string.dialog_text_error_purchased))
            }
            4 -> {
                purchaseResult.productId.let {
                    // The event is recorded only while the fragment is added and the product id is
                    // not empty.
                    if (isAdded && it.isNotEmpty()) {
                        "purchase_cancel".withTime(
                            currentUserId(),
                            mapOf("method" to _currPlatform, "productId" to it)
                        )
                    }
                }
            }
            5 -> {
                loadErrorShow(requireContext(), getString(R.string.dialog_text_error_purchased))
            }
        }
    }

    override fun onDisconnected() {}


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the huawei client, or google_huawei when huawei is absent, receives activity
        // results.
        val client = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        client?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes so the subscriptions, cached SKU
        // details and clients survive.
        retainInstance = true


        // Default platform until CreateOrderPlatformHandler replaces it. The streams below are
        // observed on the main thread because purchaseProduct shows dialogs and toasts.
        _currPlatform = platforms[0]

        discountViewModel.refresh()

        // Get skuDetail
        val skuDetails = viewModel
            .skuDetailsSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::purchaseProduct)
            .subscribe()
        disposable.add(skuDetails)

        // Handle purchase results
        val billResult = viewModel
            .billResultSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(BillResultConsumer(this))
            .subscribe()
        disposable.add(billResult)

        val purchaseComplete = viewModel
            .purchaseCompleteSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PurchaseCompleteConsumer(this))
            .subscribe()
        disposable.add(purchaseComplete)

        // Unlike the streams above, restore events are not moved to the main thread.
        val restore = discountViewModel
            .restoreEvents()
            .doOnNext(RestoreConsumer(this))
            .subscribe()
        disposable.add(restore)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // Uses the backing field so that detaching never creates a dialog just to dismiss it.
        _loadingDialog?.dismiss()
        _loadingDialog = null
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment's and the discount view model's subscriptions are cleared here.
        discountViewModel.disposable.clear()
        disposable.clear()
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
