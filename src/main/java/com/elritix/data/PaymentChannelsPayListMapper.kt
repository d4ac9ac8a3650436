/*
 * Converts a payment channel pay list model into the domain PaymentChannelsPayList through the
 * shared toPaymentChannelsPayList converter.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsPayListModel
import data.converter.toPaymentChannelsPayList
import model.PaymentChannelsPayList

internal object PaymentChannelsPayListMapper : (PaymentChannelsPayListModel) -> PaymentChannelsPayList {
    override fun invoke(it: PaymentChannelsPayListModel): PaymentChannelsPayList = it.toPaymentChannelsPayList()
}
