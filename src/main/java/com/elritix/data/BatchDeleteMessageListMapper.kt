/*
 * Turns the toMessageResult extension into a MessageModel-to-MessageResult function that can be
 * passed around.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapping.toMessageResult
import le.MessageResult

class BatchDeleteMessageListMapper : (MessageModel) -> MessageResult {
    /**
     * Pure delegation with no added logic.
     */
    override fun invoke(it: MessageModel): MessageResult {
        return it.toMessageResult()
    }
}
