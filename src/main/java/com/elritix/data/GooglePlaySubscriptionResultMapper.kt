/*
 * Converts a Google Play subscription payment result model into the domain PaymentResult through
 * the shared toPaymentResult converter.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import data.converter.toPaymentResult
import model.PaymentResult

internal object GooglePlaySubscriptionResultMapper : (PaymentResultModel) -> PaymentResult {
    override fun invoke(it: PaymentResultModel): PaymentResult = it.toPaymentResult()
}
