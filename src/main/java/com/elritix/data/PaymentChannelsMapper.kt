/*
 * Converts the network channel list item by item with toPaymentChannel, keeping order, and carries
 * the enabled flag over unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import data.converter.toPaymentChannel
import model.PaymentChannels

internal object PaymentChannelsMapper : (PaymentChannelsModel) -> PaymentChannels {
    override fun invoke(it: PaymentChannelsModel): PaymentChannels {
        return PaymentChannels(it.channels.map { model -> model.toPaymentChannel() }, it.enabled)
    }
}
