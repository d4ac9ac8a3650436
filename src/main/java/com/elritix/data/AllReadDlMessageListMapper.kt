/*
 * Wraps the toMessageResult extension as a function object over MessageModel.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapping.toMessageResult
import le.MessageResult

class AllReadDlMessageListMapper : (MessageModel) -> MessageResult {
    /**
     * Delegates entirely and keeps no state.
     */
    override fun invoke(it: MessageModel): MessageResult {
        return it.toMessageResult()
    }
}
