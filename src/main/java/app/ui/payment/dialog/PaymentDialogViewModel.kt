/*
 * Holds the state of the payment dialog: it requests the payment channels as soon as it is built,
 * exposes subjects for loading, results, purchases, orders, messages, products, bills and state,
 * and runs product, order and restore requests against the purchase repository and the platform
 * payment clients. Every subscription started here except the payment task is added to one
 * CompositeDisposable that onCleared clears. The channel request is also kept in channelDisposable
 * so that a new request can drop the previous one first.
 */
package app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import billing.PaymentClient
import com.evbetor.app.injection.RepositoryProvider
import app.ui.payment.PaymentTask
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import purchase.PaymentItemState
import resource.ComponentResource
import resource.ResourceStatus
import scheduling.WorkerSchedulers
import uischeduling.UiSchedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * A non-blank skuId makes channel selection load that single product instead of a list, and
 * platforms decides which channel source is requested.
 */
class PaymentDialogViewModel(
    val paymentClients: Map<String, PaymentClient>,
    val userId: String?,
    val platforms: List<String>,
    val skuId: String,
    val quantity: Int,
    val price: String,
    val currencyCode: String
) : ViewModel() {

    var paymentInfo: PaymentItemState? = null
    /**
     * Set by the click listener to the product-list subscription it starts.
     */
    var fetchDisposable: AtomicReference<*>? = null
    /**
     * Must stay above init: property initializers and init blocks run in source order, so below
     * init this = null would run after the first channel request and wipe the observer that
     * request stored.
     */
    var channelDisposable: ConsumerSingleObserver<*>? = null

    /**
     * Created before init runs the first channel request, which adds to it; the repositories and
     * subjects declared above init are likewise ready by then.
     */
    val disposables = CompositeDisposable()
    val paymentRepository = RepositoryProvider.providePurchaseRepository()
    val accountRepository = RepositoryProvider.provideUserRepository()

    val loadingSubject = io.reactivex.subjects.c_2.create<Any>()
    val resultSubject = io.reactivex.subjects.c_2.create<Any>()
    val purchaseSubject = io.reactivex.subjects.f.create<Any>()
    val orderCompletedSubject = io.reactivex.subjects.f.create<Any>()
    val messageSubject = io.reactivex.subjects.c_2.create<Any>()
    val productSubject = io.reactivex.subjects.f.create<Any>()
    val billSubject = io.reactivex.subjects.f.create<Any>()
    val stateSubject = io.reactivex.subjects.f.create<Any>()

    init {
        // Runs before the purchase and order pipelines are subscribed, so channel loading starts
        // first and can already use loadingSubject.
        requestPaymentChannelsAndPayList()

        val purchaseSource = purchaseSubject.d(WorkerSchedulers.BACKGROUND)
        val defaultConsumer = io.reactivex.internal.functions.b_2.d
        val defaultAction = io.reactivex.internal.functions.b_2.c
        // Purchase events pass through two steps wrapped as kinds 22 and 23, and only the final
        // subscription is added to disposables.
        val purchaseStep = io.reactivex.internal.operators.observable.l_2(
            purchaseSource,
            RxFunctionAdapter(22, `PaymentDialogViewModel$purchaseAction$disposable$1`(this)),
            defaultConsumer,
            defaultAction
        )
        disposables.add(
            io.reactivex.internal.operators.observable.l_2(
                purchaseStep,
                RxFunctionAdapter(23, `PaymentDialogViewModel$purchaseAction$disposable$2`(this)),
                defaultConsumer,
                defaultAction
            ).f()
        )
        // Order completion events follow the same two-step shape, with kinds 20 and 21.
        val completeOrderSource = io.reactivex.internal.operators.observable.s_2(
            orderCompletedSubject,
            RxFunctionAdapter(20, `PaymentDialogViewModel$completeOrderAction$disposable$1`(this)),
            0
        )
        disposables.add(
            io.reactivex.internal.operators.observable.l_2(
                completeOrderSource,
                RxFunctionAdapter(21, `PaymentDialogViewModel$completeOrderAction$disposable$2`(this)),
                defaultConsumer,
                defaultAction
            ).f()
        )
    }

    /**
     * Asks the repository about this view model's skuId on channelCode, then passes the result
     * through a function holding the client and this view model, one holding nothing, and one
     * holding this view model, the client and channelName.
     */
    fun fetchProductInfo(client: PaymentClient, channelCode: String, channelName: String) {
        val productInfo = paymentRepository.fetchProductInfo(skuId, channelCode)
        val clientProducts = io.reactivex.internal.operators.mixed.c_2(
            productInfo,
            RxFunctionAdapter(17, `PaymentDialogViewModel$fetchProductInfo$productInfo$1`(client, this))
        )
        val resource = io.reactivex.internal.operators.observable.s_2(
            clientProducts,
            RxFunctionAdapter(28, `PaymentDialogViewModel$fetchProductInfo$productInfo$2`.INSTANCE),
            2
        )
        val disposable = io.reactivex.internal.operators.observable.l_2(
            resource,
            Function1Adapter(8, `PaymentDialogViewModel$fetchProductInfo$productInfo$3`(this, client, channelName)),
            io.reactivex.internal.functions.b_2.d,
            io.reactivex.internal.functions.b_2.c
        ).f()
        disposables.add(disposable)
    }

    /**
     * extra defaults to null and is handed to the repository as given; the mapped order result
     * goes through ErrorResultMapper(2) before the last step, which captures this view model.
     */
    fun createOrder(
        productId: String,
        channel: String,
        paymentType: String,
        countryCode: String,
        extra: Int? = null
    ) {
        val order = paymentRepository.createOrder(productId, channel, 1, userId, paymentType, countryCode, extra)
        val mapped = io.reactivex.internal.operators.single.e_2(
            order,
            Function1Adapter(11, `PaymentDialogViewModel$createOrder$disposable$1`.INSTANCE),
            2
        )
        val recovered = io.reactivex.internal.operators.single.i_2(mapped, ErrorResultMapper(2), null)
        val disposable = io.reactivex.internal.operators.single.d_2(
            recovered,
            Function1Adapter(12, `PaymentDialogViewModel$createOrder$disposable$3`(this)),
            1
        ).f()
        disposables.add(disposable)
    }

    /** The channel request under way, disposed before a retry starts another. */
    val requestDisposable: Any?
        get() = channelDisposable

    /** Loads the channels and products again, as the retry button of the dialog does. */
    fun fetchProductList() = requestPaymentChannelsAndPayList()

    /**
     * clear disposes every subscription added so far but, unlike dispose, leaves the container
     * usable for later adds.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Same four-step shape as the product-list path in the click listener, but asks only about
     * skuId; steps $3 and $4 receive the channel code and name.
     */
    fun fetchProductInfoByChannel(channelCode: String, channelName: String) {
        val productInfo = paymentRepository.fetchProductInfo(skuId, channelCode)
        val products = io.reactivex.internal.operators.single.e_2(
            productInfo,
            Function1Adapter(0, `PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$1`.INSTANCE),
            2
        )
        val resource = io.reactivex.internal.operators.single.e_2(
            products,
            Function1Adapter(1, `PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$2`.INSTANCE),
            2
        )
        val withError = io.reactivex.internal.operators.single.d_2(
            resource,
            Function1Adapter(
                2,
                `PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$3`(this, channelCode, channelName)
            ),
            0
        )
        val disposable = io.reactivex.internal.operators.single.d_2(
            withError,
            Function1Adapter(
                3,
                `PaymentDialogViewModel$fetchProductInfoByChannel$productInfo$4`(this, channelCode, channelName)
            ),
            1
        ).f()
        disposables.add(disposable)
    }

    /**
     * The skuId parameter shadows the property, so PaymentTask gets the argument rather than the
     * view model's own skuId, with 1 passed beside it.
     */
    fun runPaymentTask(skuId: String, channel: String) {
        io.reactivex.internal.operators.completable.d_2(PaymentTask(this, skuId, channel, 1), 1)
            .h(WorkerSchedulers.BACKGROUND).f()
    }

    fun requestPaymentChannelsAndPayList() {
        loadingSubject.onNext(ComponentResource(ResourceStatus.LOADING, null))
        // CompositeDisposable.remove also disposes what it removes, so a retry does not leave the
        // previous channel request running.
        val current = channelDisposable
        if (current != null) {
            disposables.remove(current)
        }

        // 1 = Google Play only, 2 = Huawei only, 0 = everything else
        var source = 0
        // For example, [googleplay] gives 1 and [huawei] gives 2, while [googleplay, huawei], an
        // empty list or any other single platform gives 0.
        if (platforms.size == 1) {
            if (platforms.contains("googleplay")) {
                source = 1
            } else if (platforms.contains("huawei")) {
                source = 2
            }
        }

        val channels = paymentRepository.getPaymentChannels(source)
        // The channel result is combined with UiSchedulers.main() before the success step (kind
        // 18) and the final step (kind 19) are attached.
        val observed = io.reactivex.internal.operators.single.h_2(channels, UiSchedulers.main(), 0)
        val withSuccess = io.reactivex.internal.operators.single.d_2(
            observed,
            RxFunctionAdapter(18, `PaymentDialogViewModel$requestPaymentChannelsAndPayList$2`(this)),
            1
        )
        val disposable = io.reactivex.internal.operators.single.d_2(
            withSuccess,
            RxFunctionAdapter(19, `PaymentDialogViewModel$requestPaymentChannelsAndPayList$3`(this)),
            0
        ).f()
        // Kept so that the next call of this method can remove and dispose it.
        channelDisposable = disposable as ConsumerSingleObserver<*>
        disposables.add(disposable)
    }

    fun restoreBills() {
        // Each registered client gets its own connection and subscription holding that client; an
        // empty map starts nothing.
        for ((_, client) in paymentClients) {
            val connection = client.connect()
            val disposable = io.reactivex.internal.operators.observable.l_2(
                connection,
                Function1Adapter(4, `PaymentDialogViewModel$restoreBills$1$1$subscribe$1`(client)),
                io.reactivex.internal.functions.b_2.d,
                io.reactivex.internal.functions.b_2.c
            ).f()
            disposables.add(disposable)
        }
    }
}
