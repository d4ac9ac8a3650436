/*
 * Builds a RetainPayment from its network model. It copies the title, visibility and subtitle and
 * rebuilds the charge info field by field.
 */
package com.elritix.data

import com.elritix.data.network.model.RetainPaymentModel
import model.RetainChargeInfo
import model.RetainPayment

internal object RetainPaymentMapper : (RetainPaymentModel) -> RetainPayment {
    override fun invoke(it: RetainPaymentModel): RetainPayment {
        // Within with, the title, visible and subtitle arguments after the run block are read from
        // the model itself.
        return with(it) {
            RetainPayment(
                chargeInfo?.run {
                    RetainChargeInfo(
                        productId,
                        name,
                        coin,
                        price,
                        currency,
                        premium,
                        detail,
                        discount,
                        type,
                        badge,
                        action,
                        days,
                        status,
                        rewardCoin,
                        rewardPremium
                    )
                },
                title,
                visible,
                subtitle
            )
        }
    }
}
