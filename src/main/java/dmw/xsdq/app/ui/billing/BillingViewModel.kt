package dmw.xsdq.app.ui.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elritix.data.PurchaseDataRepository
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import model.PaymentResult
import pay.sdk.api.payment.PaymentClient
import pay.sdk.api.payment.model.PurchaseItem
import pay.sdk.api.payment.model.SkuDetail
import resource.ComponentResource
import resource.ErrorState
import resource.SuccessState

/**
 * Buys single products through the store [clients] (by channel code, [platforms] in order of
 * preference): fetches a product's details before its purchase, completes paid purchases on the
 * server, then consumes them in the store they were bought in.
 */
class BillingViewModel(
    private val clients: Map<String, PaymentClient>,
    private val packageName: String,
    private val platforms: List<String>,
    private val repository: PurchaseDataRepository,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val skuDetailsSubject = PublishSubject.create<ComponentResource<SkuDetail>>()
    private val billResultSubject = PublishSubject.create<ComponentResource<PaymentResult>>()

    /** The platform each product was fetched from, so its purchase is consumed there. */
    private val platformOfSku = HashMap<String, String>()

    /** The details of each product asked for with [fetchSkuDetails], or the failure to get them. */
    fun skuDetails(): Observable<ComponentResource<SkuDetail>> = skuDetailsSubject.hide()

    /** The server's answer to each purchase completed, or the failure to complete it. */
    fun billResult(): Observable<ComponentResource<PaymentResult>> = billResultSubject.hide()

    /** Asks [platform]'s store for the details of [skuId]; a product it does not sell is an error. */
    fun fetchSkuDetails(skuId: String, platform: String) {
        val client = clients[platform] ?: return
        platformOfSku[skuId] = platform
        disposables.add(
            client.fetchSkuDetails(listOf(skuId)).subscribe({ details ->
                val detail = details.firstOrNull { it.sku == skuId }
                skuDetailsSubject.onNext(
                    if (detail != null) ComponentResource(SuccessState, detail)
                    else ComponentResource(ErrorState(0, "No such product: $skuId"), null)
                )
            }, { error ->
                skuDetailsSubject.onNext(ComponentResource(ErrorState(error), null))
            })
        )
    }

    /** Completes each paid purchase of [purchases] on the server. */
    fun handlePurchases(purchases: List<PurchaseItem>) {
        for (item in purchases) {
            completeOrder(CompleteOrderRequest(packageName, item.sku, item.orderId, item.token, item.signature))
        }
    }

    /** Asks every store for the purchases it still holds; they come back as restored purchases. */
    fun queryPurchases() {
        for (platform in platforms) {
            clients[platform]?.queryPurchases()
        }
    }

    /**
     * Completes [request] on the server; once the server has it, the purchase is consumed in its
     * store so the product can be bought again.
     */
    fun completeOrder(request: CompleteOrderRequest) {
        val platform = platformOfSku[request.sku] ?: platforms.firstOrNull { clients.containsKey(it) } ?: return
        disposables.add(
            repository.completeChannelOrder(
                request.packageName,
                request.sku,
                request.token,
                request.orderId.ifEmpty { null },
                null,
                platform
            ).subscribe({ result ->
                clients[platform]?.consume(
                    PurchaseItem(request.sku, request.orderId, request.token, request.signature)
                )
                billResultSubject.onNext(ComponentResource(SuccessState, result))
            }, { error ->
                billResultSubject.onNext(ComponentResource(ErrorState(error), null))
            })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    /** Makes the view model for [clients], [packageName] and [platforms]. */
    class Factory(
        private val clients: Map<String, PaymentClient>,
        private val packageName: String,
        private val platforms: List<String>,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BillingViewModel(clients, packageName, platforms, RepositoryProvider.provideCategoryRepository()) as T
    }
}
