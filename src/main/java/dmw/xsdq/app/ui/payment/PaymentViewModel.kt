/*
 * Runs the payment screen's data flow and publishes each stage as a Resource through Rx subjects
 * the UI observes. Construction requests the payment channels, and the first channel left after
 * platform filtering triggers loadProductList, so the product list follows the channel list. The
 * init block also sets up three pipelines: saved purchases lead to orders to restore, purchase
 * orders are sent to the server for completion, and an act operation is fetched once. Every
 * subscription is passed to the one CompositeDisposable, which onCleared acts on.
 */
package dmw.xsdq.app.ui.payment

import af.ProductItem
import af.PurchaseOrder
import androidx.activity.q_2
import androidx.activity.u_2
import androidx.appcompat.app.v_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import jc.Resource
import jc.ResourceStatus
import kotlin.Pair
import kotlin.text.r_2
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.domain.model.ActOperation
import le.OrderResult
import model.PaymentChannel
import model.PaymentOrder
import lf.PurchaseInfo

/**
 * userId goes to the server's order completion calls. platforms narrows the channel list.
 * paymentClients is keyed by channel code, such as "googleplay" or "huawei"; loadProductList looks
 * clients up by that code and restoreBills walks every entry.
 */
class PaymentViewModel(
    val userId: String?,
    val platforms: List<String>,
    val paymentClients: Map<String, IPaymentClient>,
) : ViewModel() {

    /**
     * Lets a ViewModelProvider build this ViewModel with constructor arguments, which the default
     * no-argument factory cannot supply.
     */
    class PaymentViewModelFactory(
        val userId: String?,
        val platforms: List<String>,
        val paymentClients: Map<String, IPaymentClient>,
    ) : ViewModelProvider.Factory {
        /**
         * The cast to T is unchecked; only the isAssignableFrom test guards it, and any other
         * requested class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                PaymentViewModel(userId, platforms, paymentClients) as T
            } else {
                throw IllegalArgumentException("No such ViewModel.")
            }
    }

    val disposables = CompositeDisposable()

    val paymentRepository = RepositoryProvider.providePaymentRepository()

    private val repository = RepositoryProvider.provideBenefitsRepository()

    var fetchDisposable: AtomicReference<*>? = null

    /**
     * BehaviorSubject keeps the latest Loading, Empty, Success or Error state, so a UI that
     * subscribes late still gets the current product list.
     */
    val productListSubject =
        BehaviorSubject.create<Resource<List<ProductItem>>>()

    val orderCreatedSubject =
        BehaviorSubject.create<Resource<PaymentOrder>>()

    /**
     * PublishSubject emits only to current subscribers; purchase lists sent before the init
     * pipeline subscribes would be lost.
     */
    val purchaseActionSubject =
        PublishSubject.create<List<PurchaseInfo>>()

    val completeOrderSubject =
        PublishSubject.create<PurchaseOrder>()

    val completeOrderResultSubject =
        BehaviorSubject.create<Resource<OrderResult>>()

    // 需要恢复的订单
    val restoredOrdersSubject =
        PublishSubject.create<List<PaymentOrder>>()

    val actOperationSubject = BehaviorSubject.create<ActOperation>()

    /**
     * Filtered channels from the latest response; null until the first response arrives.
     */
    var paymentChannels: List<PaymentChannel>? = null
    val paymentChannelsSubject =
        PublishSubject.create<List<PaymentChannel>>()
    val channelSelectedSubject =
        PublishSubject.create<Resource<Pair<String, String>>>()
    /**
     * Kept so that a repeated requestPaymentChannels call can pass the previous subscription to
     * disposables.a before starting a new request.
     */
    var paymentChannelsSubscriber: LambdaSubscriber<*>? = null

    init {
        requestPaymentChannels()

        // Work runs on the io scheduler. The two doOnNext steps run in order for each list, so
        // orders to restore are read only after that list's purchases are saved.
        disposables.b(
            purchaseActionSubject.observeOn(Schedulers.io())
                .doOnNext {
                    it.forEach { item ->
                        paymentRepository.savePurchase(item.orderId, item.productId, item.purchaseToken, null)
                    }
                }
                .doOnNext {
                    val restoredOrders = paymentRepository.getOrdersToRestore()
                    restoredOrdersSubject.onNext(restoredOrders)
                }.subscribe()
        )

        disposables.b(
            completeOrderSubject.flatMapSingle {
                completeOrderAction(it)
            }.doOnNext {
                completeOrderResultSubject.onNext(it)
            }.subscribe()
        )

        // On failure the error is only printed and actOperationSubject gets no value.
        disposables.b(
            repository.getActOperation(23).subscribe({ t ->
                actOperationSubject.onNext(t)
            }, {
                it.printStackTrace()
            })
        )
    }

    /**
     * Orders whose channel passes the r_2.o check against "huawei" go to completeHuaweiOrder,
     * which also receives the channel; all others go to completeOrder. Both paths set the order's
     * channel on the result, and onErrorReturn turns a failure into an Error with null data, so
     * the Single does not fail.
     */
    private fun completeOrderAction(order: PurchaseOrder) =
        if (r_2.o(order.channel, "huawei")) {
            paymentRepository.completeHuaweiOrder(
                order.orderId,
                order.productId,
                order.purchaseToken,
                order.purchaseData,
                userId,
                order.channel
            ).map { result ->
                result.setChannel(order.channel)
                Resource(ResourceStatus.Success, result)
            }.onErrorReturn { error ->
                Resource(
                    ResourceStatus.Error(
                        q_2.b(error, "it", error),
                        v_2.c(error, "desc")
                    ),
                    null
                )
            }
        } else {
            paymentRepository.completeOrder(
                order.orderId,
                order.productId,
                order.purchaseToken,
                order.purchaseData,
                userId
            ).map { result ->
                result.setChannel(order.channel)
                Resource(ResourceStatus.Success, result)
            }.onErrorReturn { error ->
                Resource(
                    ResourceStatus.Error(
                        q_2.b(error, "it", error),
                        v_2.c(error, "desc")
                    ),
                    null
                )
            }
        }

    override fun onCleared() {
        disposables.e()
    }


    /**
     * Store channels fetch server products and then match store SKU details. Other channels
     * publish the server products without SKU data. Both paths publish the product list and then
     * the selected channel's code and name.
     */
    fun loadProductList(channelCode: String, channelName: String, autoSelectChannel: Boolean = false) {
        if (autoSelectChannel) {
            // Only a caller that asks for automatic selection gets the Loading state here.
            channelSelectedSubject.onNext(Resource(ResourceStatus.Loading, null))
        }
        if (channelCode == "googleplay" || channelCode == "huawei") {
            paymentClients.let {
                // If no client is registered for the code, apply is skipped and the method returns
                // with nothing published, so channelSelectedSubject can stay at Loading.
                it[channelCode]?.apply {
                    disposables.b(prepare()
                        .doOnNext {
                            // This runs for each prepare emission, so a client that emits more
                            // than once starts more than one product fetch.
                            val disposable = paymentRepository.getProducts(channel(), "app")
                                .flatMapObservable { products ->
                                    querySkuDetails(
                                        0,
                                        products.map { product -> product.id }).map { skuItems ->
                                        val skuMap = skuItems.map { skuItem -> Pair(skuItem.productId, skuItem) }.toMap()
                                        products.map { product -> ProductItem(product, skuMap[product.id]) }
                                    }
                                }.map { products ->
                                    Resource(ResourceStatus.Success, products)
                                }.onErrorReturn { error ->
                                    Resource(
                                        ResourceStatus.Error(
                                            q_2.b(error, "it", error),
                                            v_2.c(error, "desc")
                                        ),
                                        null
                                    )
                                }.doOnNext {
                                    productListSubject.onNext(it)
                                    // onErrorReturn has turned errors into items, so the channel
                                    // is reported as selected even after the product load fails.
                                    // It uses the client's channel() rather than channelCode.
                                    channelSelectedSubject.onNext(
                                        Resource(
                                            ResourceStatus.Success,
                                            Pair(channel(), channelName)
                                        )
                                    )
                                }.subscribe()
                            fetchDisposable = disposable as AtomicReference<*>
                            disposables.b(disposable)
                        }.subscribe()
                    )
                }
            }
            return
        }
        // Non-store path: each product is wrapped with no SKU details.
        val disposable = paymentRepository.getProducts(channelCode, "app").map {
            it.map { product ->
                ProductItem(
                    product,
                    null
                )
            }
        }.map {
            Resource(ResourceStatus.Success, it)
        }.doOnError {
            productListSubject.onNext(
                Resource(
                    ResourceStatus.Error(
                        u_2.b(it, "it", it),
                        v_2.c(it, "desc")
                    ),
                    null
                )
            )
            // Failure still reports the channel as selected, so the selector follows the user's
            // choice even when the product list is in error.
            channelSelectedSubject.onNext(Resource(ResourceStatus.Success, Pair(channelCode, channelName)))
        }.doOnSuccess {
            productListSubject.onNext(it)
            channelSelectedSubject.onNext(Resource(ResourceStatus.Success, Pair(channelCode, channelName)))
        }.subscribe()
        fetchDisposable = disposable as AtomicReference<*>
        disposables.b(disposable)
    }

    /**
     * Emits Loading to the product list first, so the UI shows progress until channels and
     * products arrive.
     */
    fun requestPaymentChannels(autoSelectChannel: Boolean = false) {
        productListSubject.onNext(Resource(ResourceStatus.Loading, null))

        paymentChannelsSubscriber?.let {
            disposables.a(it)
        }

        // The "google" argument is fixed, whatever platforms holds.
        val disposable = paymentRepository.getPaymentChannels(
            "google",
            autoSelectChannel
        ).observeOn(
            uf.a_2.a()
        ).doOnNext {
            // Filtering only applies when exactly one platform is given. For example,
            // ["googleplay"] drops "huawei", ["huawei"] drops "googleplay", and an empty or
            // two-item list keeps every channel.
            paymentChannels = mutableListOf<PaymentChannel>().apply {
                // With a single store platform, hide the channel of the other store
                addAll(it.channels.filter { channel ->
                    if (platforms.size == 1) {
                        if (platforms.contains("googleplay"))
                            channel.code != "huawei"
                        else if (platforms.contains("huawei")) {
                            channel.code != "googleplay"
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                })
            }
            if (paymentChannels != null) {
                paymentChannels?.let { channels ->
                    if (channels.isNotEmpty()) {
                        paymentChannelsSubject.onNext(channels)
                        // Loads the first channel's products. autoSelectChannel is not forwarded,
                        // so this call never emits Loading on channelSelectedSubject.
                        loadProductList(
                            channels[0].code,
                            channels[0].name
                        )
                    } else {
                        // Nothing is left after filtering: the product list gets Empty and
                        // paymentChannelsSubject is not updated.
                        productListSubject.onNext(Resource(ResourceStatus.Empty, null))
                    }
                }
            }
        }.doOnError {
            // A channel request failure becomes an Error on the product list, replacing the
            // Loading state set above.
            productListSubject.onNext(
                Resource(
                    ResourceStatus.Error(
                        u_2.b(it, "it", it),
                        v_2.c(it, "desc")
                    ),
                    null
                )
            )
        }.subscribe()

        paymentChannelsSubscriber = disposable as LambdaSubscriber<*>
        disposables.b(disposable)
    }

    /**
     * For each registered client, waits for prepare to emit and then calls restorePurchases; every
     * prepare emission triggers another call.
     */
    fun restoreBills() {
        paymentClients.forEach { entry ->
            disposables.b(
                entry.value.prepare()
                    .doOnNext {
                        entry.value.restorePurchases()
                    }.subscribe()
            )
        }

    }

}
