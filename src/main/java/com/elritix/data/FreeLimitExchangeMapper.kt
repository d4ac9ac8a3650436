/*
 * Reduces a free-limit exchange message response to a MessageResult using toMessageResult.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import le.MessageResult
import mapping.toMessageResult

object FreeLimitExchangeMapper : (MessageModel) -> MessageResult {

    override operator fun invoke(it: MessageModel) = it.toMessageResult()
}
