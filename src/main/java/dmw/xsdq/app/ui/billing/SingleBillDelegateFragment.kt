/*
 * Runs in-app purchases through one or more payment platforms and reports their outcomes back to a
 * view model. A purchase request shows a loading toast, picks a platform (directly, or through a
 * chooser dialog when several exist) and asks the view model for the SKU details. The details
 * arrive on the skuDetails stream, which launches the purchase on the chosen client. That client
 * calls back through the PaymentListener methods, which forward purchases, restores and consumes
 * to the view model or the purchase logger. The subscriptions are opened in onCreate and cleared
 * in onDestroy.
 */
package dmw.xsdq.app.ui.billing

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import resource.ComponentResource
import resource.ResourceState as ComponentStatus
import core.shared.base.util.ViewUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import dmw.xsdq.app.BuildConfig
import dmw.xsdq.app.ui.payment.PaymentChooseDialog
import dmw.xsdq.app.widget.ToastHelper

import group.deny.platform_api.payment.model.ActionStatus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import pay.sdk.analytics.event.PurchaseLogger
import pay.sdk.api.payment.PaymentClient
import pay.sdk.api.payment.PaymentListener
import pay.sdk.api.payment.model.AcknowledgeResult
import pay.sdk.api.payment.model.ConsumeResult
import pay.sdk.api.payment.model.PurchaseItem
import pay.sdk.api.payment.model.PurchaseResult
import pay.sdk.api.payment.model.SkuDetail
import pay.sdk.client.PaymentClients

class SingleBillDelegateFragment : Fragment(), PaymentListener {

    private lateinit var _currPlatform: String
    private val _disposable: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Keeps a single configured platform even without Play services; for example,
     * ["googleplay","huawei"] with services missing becomes ["huawei"].
     */
    private val _platforms: List<String> by lazy {
        val availability =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        val platforms = BuildConfig.PLATFORMS.toMutableList()
        // Without Google Play services, fall back to the other platforms
        if (platforms.size != 1 && availability != ConnectionResult.SUCCESS) {
            platforms.remove("googleplay")
        }
        platforms
    }
    /**
     * The first access builds the clients, with this fragment as their listener; the view model
     * below depends on it, so touching _viewModel builds both.
     */
    private val _paymentClients: Map<String, PaymentClient> by lazy {
        PaymentClients.create(childFragmentManager, this, _platforms)
    }
    private val _viewModel: BillingViewModel by lazy {
        ViewModelProvider(
            this,
            BillingViewModel.Factory(
                _paymentClients,
                requireContext().packageName,
                _platforms
            )
        ).get(BillingViewModel::class.java)
    }
    /**
     * Filled only in purchaseProduct and read in onConsumeResult, so only SKUs fetched through
     * this instance get their price logged.
     */
    private val skuDetailsMap: MutableMap<String, SkuDetail> = LinkedHashMap()
    private val _loading: ToastHelper by lazy { ToastHelper(requireContext()) }

    fun purchaseSku(skuId: String) {
        _loading.message = getString(dmw.xsdq.app.R.string.payment_disposing)
        _loading.show()
        // With one platform no chooser is shown and _currPlatform keeps the value set in onCreate.
        if (_platforms.size == 1) {
            if (_paymentClients[_platforms[0]] != null) {
                _viewModel.fetchSkuDetails(skuId, _platforms[0])
            }
        } else {
            val choose = PaymentChooseDialog()
            choose.setPlatformListener { platform ->
                _currPlatform = platform
                val paymentClient = _paymentClients[platform]
                if (paymentClient != null) {
                    _viewModel.fetchSkuDetails(skuId, platform)
                }
            }
            // The loading toast is also dismissed when the details arrive in purchaseProduct, so
            // either path closes it.
            choose.setDismissListener { _loading.dismiss() }
            choose.show(childFragmentManager, "PaymentChooseDialog")
        }
    }

    override fun onConsumeResult(consumeResult: ConsumeResult) {
        if (consumeResult.status === ActionStatus.SUCCESS) {
            val item = skuDetailsMap[consumeResult.sku]
            if (item != null) {
                PurchaseLogger.logPurchase(item.price, item.currency)
            }
        }
    }

    override fun onAcknowledgeResult(acknowledgeResult: AcknowledgeResult) {}
    override fun onReset() {}
    /**
     * Each restored item becomes its own completeOrder request, sent in list order.
     */
    override fun onRestoreSkus(restoreSkus: List<PurchaseItem>) {
        for (item in restoreSkus) {
            _viewModel.completeOrder(
                CompleteOrderRequest(
                    requireContext().packageName,
                    item.sku,
                    item.orderId,
                    item.token,
                    item.signature
                )
            )
        }
    }

    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        // Branches go by the enum's ordinal position, so reordering the status constants changes
        // which branch runs; unlisted statuses are ignored.
        when (purchaseResult.status.ordinal) {
            // A success status with a null purchase does nothing.
            0 -> purchaseResult.purchase?.let { purchase ->
                _viewModel.handlePurchases(arrayListOf(purchase))
            }
            3 -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT)
                    .show()
                _viewModel.queryPurchases()
            }
            5 -> {
                ViewUtils.showMessage(
                    requireContext(),
                    getString(dmw.xsdq.app.R.string.dialog_title_error_purchase)
                )
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the Huawei client, if one is present
        var paymentClient = _paymentClients["huawei"]
        // A "huawei" client takes precedence; "google_huawei" is used only when the former is
        // absent.
        if (paymentClient == null) {
            paymentClient = _paymentClients["google_huawei"]
        }
        paymentClient?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Ends the two subscriptions opened in ensureSubscribe.
        _disposable.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the lazy clients, the SKU cache and the subscriptions
        // across configuration changes.
        retainInstance = true
        // Must be set before purchaseProduct runs, because the lateinit field is read there.
        _currPlatform = _platforms[0]
        ensureSubscribe()
    }

    private fun ensureSubscribe() {
        // Both streams are observed on the main thread because their handlers show toasts and
        // dialogs.
        val skuDetails = _viewModel.skuDetails()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::purchaseProduct)
            .subscribe()
        _disposable.add(skuDetails)
        val billResult = _viewModel.billResult()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(BillResultConsumer(this))
            .subscribe()
        _disposable.add(billResult)
    }

    /**
     * Any non-success status, or a success without data after the cache step is skipped, shows the
     * purchase error, and the loading toast is dismissed first either way.
     */
    private fun purchaseProduct(resource: ComponentResource<SkuDetail>) {
        _loading.dismiss()
        if (resource.status == ComponentStatus.Success) {
            resource.data?.let { item ->
                skuDetailsMap[item.sku] = item
                // The purchase goes to the platform chosen last, so it relies on _currPlatform
                // matching the platform the details were fetched for.
                _paymentClients[_currPlatform]?.purchase(item.sku)
            }
        } else {
            ViewUtils.showMessage(
                requireContext(),
                getString(dmw.xsdq.app.R.string.dialog_title_error_purchase)
            )
        }
    }

    override fun onRestoreSubsSkus(restoreSubsSkus: List<PurchaseItem>) {}
}
