/*
 * Turns a purchase item into a Single that completes the order through configRepository, choosing
 * the call by channel. It attaches the matching consume callback so the success result carries the
 * item's channel, which CompleteOrderNotify later reads to find its client.
 */
package app.ui

import io.reactivex.Single
import model.PaymentResult
import purchase.PaymentItemState

internal class CompleteOrderRequest(private val owner: MainViewModel) :
    (PaymentItemState) -> Single<PaymentResult> {
    override fun invoke(it: PaymentItemState): Single<PaymentResult> {
        // A channel of "huawei" in any letter case goes to completeChannelOrder, which also
        // receives the channel. Every other value, for example "google", goes to completeOrder.
        return if (it.channel.equals("huawei", ignoreCase = true)) {
            owner.configRepository.completeChannelOrder(
                it.packageName,
                it.sku,
                it.purchaseToken,
                it.orderId,
                null,
                it.channel
            ).doOnSuccess(CompleteOrderConsumeHuawei(it))
        } else {
            owner.configRepository.completeOrder(
                it.packageName,
                it.sku,
                it.purchaseToken,
                it.orderId,
                null
            ).doOnSuccess(CompleteOrderConsumeGoogle(it))
        }
    }

    companion object {
        /** Runs [callback] with [value] (the static form the callback wrapper's type 0 uses). */
        @JvmStatic
        fun dispatch(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        /** Runs [callback] with [value] (the static form the callback wrapper's type 1 uses). */
        @JvmStatic
        fun forward(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }
    }
}
