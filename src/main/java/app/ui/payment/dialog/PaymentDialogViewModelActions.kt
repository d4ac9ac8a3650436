package app.ui.payment.dialog

import billing.PaymentClient
import com.elritix.common.transform.ExceptionTransform
import group.deny.platform_google.payment.GoogleIabClient
import io.reactivex.Observable
import io.reactivex.Single
import model.PaymentChannelsPayList
import model.PurchaseProduct
import model.Sku
import purchase.PaymentItemState
import resource.ComponentResource
import resource.ErrorState
import resource.ResourceState

/*
 * The steps of the payment dialog's streams (PaymentDialogViewModel and its click listener), each
 * a function named after the pipeline it belongs to. The dialog's subjects carry:
 * - resultSubject: the channels and products on offer (a ComponentResource of
 *   PaymentChannelsPayList, or the error);
 * - stateSubject: the SKUs of the chosen channel (a ComponentResource of List<Sku>, LOADING
 *   first);
 * - productSubject: the order created for a purchase (a ComponentResource of the order);
 * - purchaseSubject: a purchase the store reports as made (PaymentItemState), handed on to
 *   orderCompletedSubject, whose completion by the server goes to billSubject.
 */

/** The failure [error] as a ComponentResource with the resolved code and description. */
internal fun errorResource(error: Throwable): ComponentResource<Nothing> {
    val resolved = ExceptionTransform.toResolvedError(error)
    return ComponentResource(ErrorState(resolved.code, resolved.desc), null)
}

/**
 * The SKUs of [products] as [client] sells them: for Google Play each product gets the store's
 * details (products the store does not know are left out); other clients sell them as the
 * server describes them.
 */
internal fun skusOf(client: PaymentClient, products: List<PurchaseProduct>): Single<List<Sku>> {
    if (client !is GoogleIabClient) return Single.just(products.map { Sku(it) })
    return client.queryProducts(products.map { it.productId }).map { details ->
        val byId = details.associateBy { it.productId }
        products.mapNotNull { product -> byId[product.productId]?.let { Sku(product, it) } }
    }
}

/** Remembers the purchase the store reports, so its completion can consume it afterwards. */
class `PaymentDialogViewModel$purchaseAction$disposable$1`(
    private val viewModel: PaymentDialogViewModel
) : (Any?) -> Unit {
    override fun invoke(purchase: Any?) {
        viewModel.paymentInfo = purchase as PaymentItemState
    }
}

/** Hands the purchase on to be completed by the server. */
class `PaymentDialogViewModel$purchaseAction$disposable$2`(
    private val viewModel: PaymentDialogViewModel
) : (Any?) -> Unit {
    override fun invoke(purchase: Any?) {
        viewModel.orderCompletedSubject.onNext(purchase as PaymentItemState)
    }
}

/** Completes the purchase with the server; a failure becomes an error resource. */
class `PaymentDialogViewModel$completeOrderAction$disposable$1`(
    private val viewModel: PaymentDialogViewModel
) : (Any?) -> Any {
    override fun invoke(purchase: Any?): Any =
        viewModel.paymentRepository.completeOrder(purchase as PaymentItemState)
            .map<ComponentResource<Any>> { ComponentResource(it) }
            .onErrorReturn { errorResource(it) }

    companion object {
        /** A failed completion as the error resource billSubject carries. */
        @JvmStatic
        fun d(error: Throwable): Any = errorResource(error)

        /** Same as [d]. */
        @JvmStatic
        fun b(error: Throwable): Any = errorResource(error)
    }
}

/**
 * Publishes the completion on billSubject; once the server has the purchase, the store consumes
 * it so the product can be bought again.
 */
class `PaymentDialogViewModel$completeOrderAction$disposable$2`(
    private val viewModel: PaymentDialogViewModel
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val resource = result as ComponentResource<*>
        val purchase = viewModel.paymentInfo
        if (resource.state !is ResourceState.Error && purchase != null) {
            viewModel.paymentClients[purchase.channel]?.consumePurchase(purchase.sku, purchase.purchaseToken)
        }
        viewModel.billSubject.onNext(resource)
    }
}

/** The SKU of the product info as [client] sells it. */
class `PaymentDialogViewModel$fetchProductInfo$productInfo$1`(
    private val client: PaymentClient,
    private val viewModel: PaymentDialogViewModel
) : (Any?) -> Observable<List<Sku>> {
    override fun invoke(product: Any?): Observable<List<Sku>> =
        skusOf(client, listOf(product as PurchaseProduct)).toObservable()
}

/** The SKUs as a success resource. */
class `PaymentDialogViewModel$fetchProductInfo$productInfo$2` : (Any?) -> Any {
    override fun invoke(skus: Any?): Any = ComponentResource(skus as List<*>)

    companion object {
        @JvmField
        val INSTANCE = `PaymentDialogViewModel$fetchProductInfo$productInfo$2`()
    }
}

/** Publishes the SKUs of the channel [channelName] on stateSubject. */
class `PaymentDialogViewModel$fetchProductInfo$productInfo$3`(
    private val viewModel: PaymentDialogViewModel,
    private val client: PaymentClient,
    private val channelName: String
) : (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        viewModel.stateSubject.onNext(resource as ComponentResource<*>)
    }
}

/** The order the server created, as a success resource. */
class `PaymentDialogViewModel$createOrder$disposable$1` : (Any?) -> Any {
    override fun invoke(order: Any?): Any = ComponentResource(order)

    companion object {
        @JvmField
        val INSTANCE = `PaymentDialogViewModel$createOrder$disposable$1`()
    }
}

/** Publishes the created order (or the failure) on productSubject, where the purchase goes on. */
class `PaymentDialogViewModel$createOrder$disposable$3`(
    private val viewModel: PaymentDialogViewModel
) : (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        viewModel.productSubject.onNext(resource as ComponentResource<*>)
    }
}

/** The product as the one SKU of a channel without a store client. */
class `PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$1` : (Any?) -> Any {
    override fun invoke(product: Any?): Any = listOf(Sku(product as PurchaseProduct))

    companion object {
        @JvmField
        val INSTANCE = `PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$1`()
    }
}

/** The SKUs as a success resource, as for the product info. */
typealias `PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$2` = `PaymentDialogViewModel$fetchProductInfo$productInfo$2`

/** A failed load of the channel's product ends its loading state with the error. */
class `PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$3`(
    private val viewModel: PaymentDialogViewModel,
    private val channelCode: String,
    private val channelName: String
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        viewModel.stateSubject.onNext(errorResource(error as Throwable))
    }
}

/** Publishes the channel's SKU on stateSubject. */
class `PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$4`(
    private val viewModel: PaymentDialogViewModel,
    private val channelCode: String,
    private val channelName: String
) : (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        viewModel.stateSubject.onNext(resource as ComponentResource<*>)
    }
}

/** The channels and products on offer, as a success resource on resultSubject. */
class `PaymentDialogViewModel$requestPaymentChannelsAndPayList$2`(
    private val viewModel: PaymentDialogViewModel
) : (Any?) -> Unit {
    override fun invoke(payList: Any?) {
        viewModel.resultSubject.onNext(ComponentResource(payList as PaymentChannelsPayList))
    }
}

/** A failed channel request: the error resource on resultSubject and its text on messageSubject. */
class `PaymentDialogViewModel$requestPaymentChannelsAndPayList$3`(
    private val viewModel: PaymentDialogViewModel
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        val resource = errorResource(error as Throwable)
        viewModel.resultSubject.onNext(resource)
        viewModel.messageSubject.onNext((resource.state as ResourceState.Error).desc)
    }
}

/** Once the store is connected, asks it for the purchases it still holds. */
class `PaymentDialogViewModel$restoreBills$1$1$subscribe$1`(
    private val client: PaymentClient
) : (Any?) -> Unit {
    override fun invoke(connected: Any?) {
        if (connected == true) {
            client.restore()
        }
    }
}

/** The products of a channel without a store client, as its SKUs. */
class `PaymentDialogViewModel$fetchProductListByChannel$1`(
    private val viewModel: PaymentDialogViewModel
) : (Any?) -> Any {
    override fun invoke(products: Any?): Any = (products as List<*>).map { Sku(it as PurchaseProduct) }
}

/** The SKUs as a success resource, as for the product info. */
typealias `PaymentDialogViewModel$fetchProductListByChannel$2` = `PaymentDialogViewModel$fetchProductInfo$productInfo$2`

/** A failed load of the channel's products ends its loading state with the error. */
class `PaymentDialogViewModel$fetchProductListByChannel$3`(
    private val viewModel: PaymentDialogViewModel,
    private val channelCode: String,
    private val channelName: String
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        viewModel.stateSubject.onNext(errorResource(error as Throwable))
    }
}

/** Publishes the channel's SKUs on stateSubject. */
class `PaymentDialogViewModel$fetchProductListByChannel$4`(
    private val viewModel: PaymentDialogViewModel,
    private val channelCode: String,
    private val channelName: String
) : (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        viewModel.stateSubject.onNext(resource as ComponentResource<*>)
    }
}

/**
 * Once the store client of the channel is connected, loads what it sells: the dialog's own SKU
 * when it was opened for one, otherwise every product of the channel. A store that can't be
 * reached ends the loading state with an error.
 */
class `PaymentDialogViewModel$getProductList$1$subscribe$1`(
    private val viewModel: PaymentDialogViewModel,
    private val client: PaymentClient,
    private val channelCode: String,
    private val channelName: String
) : (Any?) -> Unit {
    override fun invoke(connected: Any?) {
        if (connected != true) {
            viewModel.stateSubject.onNext(ComponentResource(ErrorState(0, ""), null))
            return
        }
        if (viewModel.skuId.isNotBlank()) {
            viewModel.fetchProductInfo(client, channelCode, channelName)
            return
        }
        val request = Single.wrap(viewModel.paymentRepository.fetchProductList(channelCode, "dialog"))
            .flatMap { products -> skusOf(client, (products as List<*>).map { it as PurchaseProduct }) }
            .map<ComponentResource<Any>> { ComponentResource(it) }
            .onErrorReturn { errorResource(it) }
            .subscribe { resource -> viewModel.stateSubject.onNext(resource) }
        viewModel.disposables.add(request)
    }
}
