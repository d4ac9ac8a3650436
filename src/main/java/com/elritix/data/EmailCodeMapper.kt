/*
 * Maps a MessageModel to a MessageResult by passing it straight to BookMapper.toMessageResult,
 * with no other logic.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import le.MessageResult
import mapper.BookMapper
import kotlin.jvm.functions.Function1

private class EmailCodeMapper : Function1<MessageModel, MessageResult> {
    override fun invoke(it: MessageModel): MessageResult {
        return BookMapper.toMessageResult(it)
    }
}
