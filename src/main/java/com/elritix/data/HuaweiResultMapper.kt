/*
 * Converts a Huawei payment result model into the domain PaymentResult through toPaymentResult.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import data.converter.toPaymentResult
import model.PaymentResult

internal object HuaweiResultMapper : (PaymentResultModel) -> PaymentResult {
    override fun invoke(it: PaymentResultModel): PaymentResult = it.toPaymentResult()
}
