/*
 * Converts a VIP payment channel pay list model with the same toPaymentChannelsPayList converter
 * that the regular pay list uses.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsPayListModel
import data.converter.toPaymentChannelsPayList
import model.PaymentChannelsPayList

internal object PaymentChannelsPayVipListMapper : (PaymentChannelsPayListModel) -> PaymentChannelsPayList {
    override fun invoke(it: PaymentChannelsPayListModel): PaymentChannelsPayList = it.toPaymentChannelsPayList()
}
