/*
 * Converts a MessageModel to a MessageResult using only the imported toMessageResult extension,
 * with no checks of its own.
 */
package com.elritix.data

import mapping.toMessageResult
import com.elritix.common.network.model.MessageModel
import le.MessageResult

object Vote2Mapper : (MessageModel) -> MessageResult {
    override fun invoke(model: MessageModel): MessageResult {
        return model.toMessageResult()
    }
}
