/*
 * Holds the payment screen's reactive state as subjects for channels, orders, bills, purchases,
 * products and act operations. The pipelines built in init and in the request methods feed these
 * subjects. Construction requests channels once and links billsSubject through
 * completeOrderSubject to paymentRepository.completeOrder, whose results reach purchaseResults.
 * Every subscription made here is added to disposables, which onCleared clears.
 */
package app.ui.payment

import androidx.lifecycle.ViewModel
import billing.PaymentClient
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.common.transform.SubjectFactory
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.subscribers.LambdaSubscriber
import lambdas.CommonFunctions
import rx.AppSchedulers
import resource.Resource
import resource.ResourceState as Status
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

class PaymentViewModel(
    val sourceTag: String?,
    val platforms: List<*>,
    val paymentClients: Map<String, PaymentClient>,
) : ViewModel() {

    /**
     * Holds the latest repository product-list subscription, so the next fetch can remove it. It
     * is only set on the non-store branch.
     */
    var subscriptionRef: AtomicReference<*>? = null

    /**
     * Holds the current channel request, so a repeated request can drop the previous one first.
     */
    var paymentChannelsSubscriber: LambdaSubscriber<*>? = null

    var pendingItems: ArrayList<*>? = null

    val disposables = io.reactivex.disposables.CompositeDisposable()

    val paymentRepository = RepositoryProvider.providePaymentRepository()

    /**
     * Gets LOADING on each channel request, then SUCCESS with the channel list or ERROR with null.
     */
    val channelsState = com.google.common.base.l_2.l("create(...)")

    /**
     * Fed by PaymentClickListener2 with each created order's outcome.
     */
    val orderState = com.google.common.base.l_2.l("create(...)")

    /**
     * Input of the bill pipeline built in init; its values pass through
     * CommonFunctions.billsOperator.
     */
    val billsSubject = SubjectFactory.newSubject("create(...)")

    /**
     * Each value put here is handed to paymentRepository.completeOrder by the second init
     * pipeline.
     */
    val completeOrderSubject = SubjectFactory.newSubject("create(...)")

    /**
     * Gets a LOADING resource from the bill pipeline.
     */
    val purchaseState = com.google.common.base.l_2.l("create(...)")

    /**
     * Receives the results of completeOrder.
     */
    val purchaseResults = SubjectFactory.newSubject("create(...)")

    val orderResults = com.google.common.base.l_2.l("create(...)")

    /**
     * Receives the act operations requested in init.
     */
    val actOperationResults = SubjectFactory.newSubject("create(...)")

    /**
     * Gets LOADING on a first fetch, then either a SUCCESS list of Sku, ERROR with null, or
     * whatever a store client's connect emits.
     */
    val productsState = SubjectFactory.newSubject("create(...)")

    init {
        // Channels are requested at construction without forcing a refresh.
        requestPaymentChannels(false)
        // Bill chain. The first step reports LOADING on purchaseState, and the second feeds
        // completeOrderSubject.
        disposables.add(
            io.reactivex.internal.operators.observable.l_2(
                io.reactivex.internal.operators.observable.l_2(
                    billsSubject.d(CommonFunctions.billsOperator),
                    MenuAreaClickListener(20) { purchaseState.onNext(Resource(Status.LOADING, null)) },
                    io.reactivex.internal.functions.b_2.d,
                    io.reactivex.internal.functions.b_2.c
                ),
                MenuAreaClickListener(22) { completeOrderSubject.onNext(it) },
                io.reactivex.internal.functions.b_2.d,
                io.reactivex.internal.functions.b_2.c
            ).f()
        )

        // Each order handed to completeOrderSubject is passed to completeOrder, and the result is
        // pushed to purchaseResults.
        disposables.add(
            io.reactivex.internal.operators.observable.l_2(
                io.reactivex.internal.operators.observable.s_2(
                    completeOrderSubject,
                    MenuAreaClickListener(27) { paymentRepository.completeOrder(it) },
                    0
                ),
                MenuAreaClickListener(28) { purchaseResults.onNext(it) },
                io.reactivex.internal.functions.b_2.d,
                io.reactivex.internal.functions.b_2.c
            ).f()
        )

        // The subscribe arguments are onNext, onError, onComplete and onSubscribe. Because the
        // error consumer is empty, a failed act-operation request emits nothing and is ignored.
        disposables.add(
            RepositoryProvider.provideBenefitsRepository().requestActOperation(23)
                .subscribe(
                    MenuAreaClickListener(25) { actOperationResults.onNext(it) },
                    MenuAreaClickListener(26) { },
                    io.reactivex.internal.functions.b_2.c,
                    FlowableInternalHelper.RequestMax.INSTANCE
                )
        )
    }

    override fun onCleared() {
        // clear disposes every held subscription, leaving the container reusable.
        disposables.clear()
    }

    fun requestPaymentChannels(refresh: Boolean) {
        channelsState.onNext(Resource(Status.LOADING, null))
        // Removing it from CompositeDisposable also disposes it, so an older channel reply cannot
        // overwrite the new one.
        paymentChannelsSubscriber?.let {
            disposables.remove(it)
        }
        // Fetches the "google" channels with the refresh flag and observes them on the main
        // scheduler. A success maps to SUCCESS with the list, and an error maps to ERROR with
        // null.
        paymentChannelsSubscriber =
            (io.reactivex.internal.operators.flowable.r_2(
                io.reactivex.internal.operators.flowable.r_2(
                    paymentRepository.getPaymentChannels("google", refresh)
                        .e(AppSchedulers.main()),
                    MenuAreaClickListener(23) { channelsState.onNext(Resource(Status.SUCCESS, it)) },
                    io.reactivex.internal.functions.b_2.d,
                    io.reactivex.internal.functions.b_2.c
                ),
                io.reactivex.internal.functions.b_2.d,
                MenuAreaClickListener(24) { channelsState.onNext(Resource(Status.ERROR, null)) },
                io.reactivex.internal.functions.b_2.c
            )
                .f() as LambdaSubscriber<*>)
        // The field was just assigned, so it is non-null here.
        disposables.add(paymentChannelsSubscriber!!)
    }

    fun fetchProductListByChannel(
        channelCode: String,
        channelName: String,
        itemsFirstRequest: Boolean
    ) {
        // A late answer for the channel left behind must not overwrite this one's products.
        subscriptionRef?.let { disposables.remove(it as io.reactivex.disposables.Disposable) }
        // Later fetches skip LOADING, so the old products stay visible until the new answer
        // arrives.
        if (itemsFirstRequest)
            productsState.onNext(Resource(Status.LOADING, null))

        // These two channel codes load products through their PaymentClient. If the map has no
        // client for the code, nothing is fetched.
        if (channelCode == "googleplay" || channelCode == "huawei") {
            Objects.toString(paymentClients)
            Objects.toString(paymentClients[channelCode])
            paymentClients[channelCode]?.apply {
                disposables.add(
                    io.reactivex.internal.operators.observable.l_2(
                        connect(),
                        MenuAreaClickListener(10) { productsState.onNext(it) },
                        io.reactivex.internal.functions.b_2.d,
                        io.reactivex.internal.functions.b_2.c
                    ).f()
                )
            }
        } else {
            // Any other channel code asks the repository for its "app" product list.
            paymentRepository
                .getProductList(channelCode, "app")
                .run {
                    // Wraps each PurchaseProduct in an Sku, so a reply of three products becomes
                    // three Sku items.
                    io.reactivex.internal.operators.single.e_2(
                        this,
                        MenuAreaClickListener(15) { (it as List<*>).map { p -> model.Sku(p as model.PurchaseProduct) } },
                        2
                    )
                }
                .run {
                    io.reactivex.internal.operators.single.e_2(
                        this,
                        MenuAreaClickListener(16) { Resource(Status.SUCCESS, it) },
                        2
                    )
                }.run {
                    // A failed request reports ERROR with null on productsState.
                    io.reactivex.internal.operators.single.d_2(
                        this,
                        MenuAreaClickListener(17) {
                            productsState.onNext(Resource(Status.ERROR, null))
                        },
                        0
                    )
                }.run {
                    // A successful request pushes the SUCCESS resource holding the Sku list.
                    io.reactivex.internal.operators.single.d_2(
                        this,
                        MenuAreaClickListener(18) { productsState.onNext(it) },
                        1
                    )
                }
                .f()
                .apply {
                    // Stored so the next fetchProductListByChannel call can remove this request.
                    subscriptionRef = this as AtomicReference<*>
                    disposables.add(this)
                }
        }

    }

    fun restoreBills() {
        // For each client, restore is called after connect emits. Each client's subscription is
        // kept in disposables.
        paymentClients.forEach { entry ->
            val value = entry.value
            disposables.add(
                io.reactivex.internal.operators.observable.l_2(
                    value.connect(),
                    MenuAreaClickListener(14) { value.restore() },
                    io.reactivex.internal.functions.b_2.d,
                    io.reactivex.internal.functions.b_2.c
                ).f()
            )
        }
    }
}
