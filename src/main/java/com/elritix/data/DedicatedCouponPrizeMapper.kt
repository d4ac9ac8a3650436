/*
 * Converts a coupon-prize message response into a MessageResult with the shared toMessageResult
 * converter.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import le.MessageResult
import mapping.toMessageResult

object DedicatedCouponPrizeMapper : (MessageModel) -> MessageResult {

    override operator fun invoke(it: MessageModel) = it.toMessageResult()
}
