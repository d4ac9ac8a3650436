/*
 * Decides whether a failed payment channel fetch reaches subscribers as an error or as an empty,
 * disabled result.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel

internal class PaymentChannelsErrorAction(
    private val model: PaymentChannelsModel?,
    private val refresh: Boolean,
    private val emitter: io.reactivex.FlowableEmitter<PaymentChannelsModel>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The error passes through only when refresh is set and there are no cached channels,
        // meaning a null model or an empty list.
        if (model?.channels.isNullOrEmpty() && refresh) {
            emitter.onError(throwable)
        } else {
            emitter.onNext(
                PaymentChannelsModel(
                    emptyList(),
                    false
                )
            )
            emitter.onComplete()
        }
    }
}
