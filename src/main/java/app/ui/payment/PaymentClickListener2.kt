/*
 * Handles clicks on PaymentFragment's list items, choosing the action by view type. A Sku click
 * starts order creation and then logs a purchase-start event. An ActOperation click routes its
 * URL. A String click selects the payment channel with that name. The order request runs on the
 * fragment's viewModel: its result goes to orderState, and its subscription is held in the view
 * model's disposables.
 */
package app.ui.payment

import androidx.fragment.app.Fragment
import com.evbetor.app.util.ToastUtils
import com.evbetor.app.widget.OnChronometerTickListener
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.domain.model.ActOperation
import app.R
import dmw.xsdq.app.ui.payment.epoxy_helpers.EpoxyOnItemClickListener
import order.OrderRequests
import app.navigation.UrlRouter
import model.Sku

class PaymentClickListener2(val fragment: Fragment) : EpoxyOnItemClickListener,
    OnChronometerTickListener {
    override fun onClick(viewType: Int, data: Any?, payload: String?) {
        // This bare cast throws ClassCastException unless the listener was built with a
        // PaymentFragment. After it, smart casting lets the later lines use PaymentFragment
        // members on fragment.
        fragment as PaymentFragment

        when (viewType) {
            13 -> {
                if (data != null && data is Sku) {
                    val productPlatform = data.product
                    val productCode = productPlatform.productId
                    val channel = fragment.currPlatform

                    // A null productId only shows the failure toast and sends no request. The code
                    // after the if/else still runs, so pendingProduct is set and the event is
                    // tracked in both cases.
                    if (productCode == null) {
                        ToastUtils.show(
                            fragment.requireContext(),
                            fragment.getString(R.string.text_create_order_failed)
                        )
                    } else {
                        fragment.loadingDialog.message = fragment.getString(R.string.dialog_text_creating_order)
                        fragment.loadingDialog.show()

                        // Keyed by product code, so a second click on the same product replaces
                        // the earlier details.
                        fragment.productMap[productCode] = data.details

                        fragment.viewModel.apply {
                            // Calls createOrder with the product code, the current platform and
                            // the sourceTag. It also passes the selected channel's paymentType and
                            // countryCode, which are empty strings when no channel is selected.
                            // The reply is mapped through resource.ComponentResource, passed
                            // through OnErrorReturnFunction, and each outcome is forwarded to
                            // orderState.
                            val disposable = io.reactivex.internal.operators.single.d_2(
                                io.reactivex.internal.operators.single.i_2(
                                    io.reactivex.internal.operators.single.e_2(
                                        OrderRequests.createOrder(
                                            paymentRepository,
                                            productCode,
                                            channel,
                                            1,
                                            sourceTag,
                                            fragment.selectedChannel?.paymentType ?: "",
                                            fragment.selectedChannel?.countryCode ?: "",
                                            null,
                                            192
                                        ),
                                        MenuAreaClickListener(19) { resource.ComponentResource(it) },
                                        2
                                    ),
                                    OnErrorReturnFunction(2),
                                    null
                                ),
                                MenuAreaClickListener(21) { orderState.onNext(it) },
                                1
                            ).f()

                            // Holding the subscription in the view model ties it to that view
                            // model's lifetime, since onCleared clears disposables.
                            disposables.add(disposable)
                        }
                    }

                    fragment.pendingProduct = productPlatform

                    // price is divided by 100 for the event, so 499 is sent as 4.99. A non-numeric
                    // amount or bonus is sent as 0.
                    SensorsAnalytics.trackStartPurchase(
                        productPlatform.amount.toIntOrNull() ?: 0,
                        productPlatform.price / 100f,
                        productPlatform.bonus.toIntOrNull() ?: 0,
                        productPlatform.productId,
                        "1",
                        fragment.sourcePage.value ?: "",
                        fragment.currPlatform,
                        productPlatform.kind.toString(),
                        fragment.eventType.value as String?,
                        fragment.source.value as String?
                    )
                }
            }

            14 -> {
                if (data != null && data is ActOperation) {
                    // When routeUrl returns false, the fallback call runs with the fragment's
                    // context instead.
                    if (!UrlRouter.routeUrl(fragment.requireContext(), data.url, "")) {
                        com.facebook.appevents.g.F(fragment.requireContext())
                    }
                } else {
                    // Any other payload for this view type ends the click with no action.
                    return
                }
            }

            15 -> {
                if (data != null && data is String) {
                    // find returns the first item whose channelName equals the clicked string.
                    // When no item matches, nothing is selected.
                    val channel = fragment.productItems.find {
                        it.channelName == data
                    }
                    if (null != channel) {
                        // The chosen channel is the one its products are then bought through.
                        fragment.selectChannel(channel)
                    }
                }
            }

        }
    }
}
