/*
 * Exposes the toMessageResult mapping as a function from MessageModel to MessageResult.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapping.toMessageResult
import le.MessageResult

class BatchDeleteDlMessageListMapper : (MessageModel) -> MessageResult {
    /**
     * Stateless, so one instance may be shared.
     */
    override fun invoke(it: MessageModel): MessageResult {
        return it.toMessageResult()
    }
}
