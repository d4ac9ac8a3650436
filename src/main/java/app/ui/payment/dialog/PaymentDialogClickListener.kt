/*
 * Routes item clicks from the payment dialog's list to its fragment, branching on the click id:
 * select a product, choose a payment channel, close the dialog, or update the controller's current
 * sku. Choosing a channel emits LOADING on the view model's stateSubject and then starts one of
 * three loads: product info for a preset skuId, a product list from the repository for other
 * channels, or a connection to the channel's own client for Google Play and Huawei. Each started
 * subscription is added to the view model's disposables, so clearing the view model stops it.
 */
package app.ui.payment.dialog

import dmw.xsdq.app.ui.payment.epoxy_helpers.EpoxyOnItemClickListener
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import model.Sku
import resource.ComponentResource
import resource.ResourceStatus

class PaymentDialogClickListener(val fragment: PaymentDialogFragment) : EpoxyOnItemClickListener {

    override fun onClick(id: Int, data: Any?, extra: String?) {
        // with(fragment) makes unqualified names such as viewModel, paymentOptions,
        // selectedProduct, controller and dismiss resolve on the fragment.
        with(fragment) {
            when (id) {
                13 -> {
                    // Click data that is not an Sku is ignored for this id, and ids not matched by
                    // any branch do nothing at all.
                    if (data is Sku) {
                        val product = data.product
                        updateSkuSelection(product.id, data.detail, currPlatform)
                        selectedProduct = product
                        reportProductView()
                    }
                }

                15 -> {
                    if (data is String) {
                        // If names repeat, the first option whose channelName equals the clicked
                        // string wins; with no match the click falls through to the return below
                        // without emitting LOADING.
                        val channel = paymentOptions.firstOrNull { it.channelName == data }
                        if (channel != null) {
                            val paymentViewModel = viewModel
                            val channelCode = channel.channelCode
                            val channelName = channel.channelName
                            paymentViewModel.stateSubject.onNext(ComponentResource(ResourceStatus.LOADING, null))
                            val disposables = paymentViewModel.disposables
                            // Google Play and Huawei products are loaded through their own payment client.
                            if (channelCode != "googleplay" && channelCode != "huawei") {
                                val skuId = paymentViewModel.skuId
                                // A preset skuId takes priority: the chosen channel's info for
                                // that single product is loaded and the list path is skipped.
                                if (skuId.isNotBlank()) {
                                    paymentViewModel.fetchProductInfoByChannel(channelCode, channelName)
                                    return
                                }
                                // Reached only when skuId is blank, so source evaluates to
                                // "dialog" here.
                                val source = if (skuId.isNotBlank()) "app" else "dialog"
                                val productList = paymentViewModel.paymentRepository.fetchProductList(channelCode, source)
                                // The repository result is chained through the
                                // fetchProductListByChannel functions in order $1 to $4; $1, $3
                                // and $4 capture the view model, and $3 and $4 also capture the
                                // channel code and name.
                                val products = io.reactivex.internal.operators.single.e_2(
                                    productList,
                                    Function1Adapter(6, `PaymentDialogViewModel$fetchProductListByChannel$1`(paymentViewModel)),
                                    2
                                )
                                val resource = io.reactivex.internal.operators.single.e_2(
                                    products,
                                    Function1Adapter(7, `PaymentDialogViewModel$fetchProductListByChannel$2`.INSTANCE),
                                    2
                                )
                                val withError = io.reactivex.internal.operators.single.d_2(
                                    resource,
                                    Function1Adapter(
                                        9,
                                        `PaymentDialogViewModel$fetchProductListByChannel$3`(paymentViewModel, channelCode, channelName)
                                    ),
                                    0
                                )
                                val disposable = io.reactivex.internal.operators.single.d_2(
                                    withError,
                                    Function1Adapter(
                                        10,
                                        `PaymentDialogViewModel$fetchProductListByChannel$4`(paymentViewModel, channelCode, channelName)
                                    ),
                                    1
                                ).f()
                                // Kept in fetchDisposable as well as added to disposables, so the
                                // same subscription can be reached on its own and is still
                                // disposed when the view model is cleared.
                                paymentViewModel.fetchDisposable = disposable as AtomicReference<*>
                                disposables.add(disposable)
                                return
                            }
                            val paymentClients = paymentViewModel.paymentClients
                            Objects.toString(paymentClients[channelCode])
                            // The client is looked up by channel code; a Google Play or Huawei
                            // code with no registered client returns after LOADING has already
                            // been emitted, and nothing else is started.
                            val client = paymentClients[channelCode]
                            if (client != null) {
                                // The subscription on the client's connection hands the view
                                // model, the client and the channel code and name to the
                                // getProductList subscribe function.
                                val connection = client.connect()
                                disposables.add(
                                    io.reactivex.internal.operators.observable.l_2(
                                        connection,
                                        Function1Adapter(
                                            5,
                                            `PaymentDialogViewModel$getProductList$1$subscribe$1`(
                                                paymentViewModel,
                                                client,
                                                channelCode,
                                                channelName
                                            )
                                        ),
                                        io.reactivex.internal.functions.b_2.d,
                                        io.reactivex.internal.functions.b_2.c
                                    ).f()
                                )
                                return
                            }
                        }
                        return
                    }
                }

                28 -> {
                    // Id 28 closes the dialog without looking at data.
                    dismiss()
                }

                32 -> {
                    if (data is Int) {
                        // Only Int data is forwarded to the controller's updateCurrentSku.
                        controller.updateCurrentSku(data)
                    }
                }
            }
        }
    }
}
