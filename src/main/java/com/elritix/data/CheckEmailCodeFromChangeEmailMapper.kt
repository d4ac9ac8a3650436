/*
 * Converts a network MessageModel into a MessageResult as a one-argument function, delegating all
 * the work to BookMapper.toMessageResult.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import le.MessageResult
import mapper.BookMapper
import kotlin.jvm.functions.Function1

private class CheckEmailCodeFromChangeEmailMapper : Function1<MessageModel, MessageResult> {
    override fun invoke(it: MessageModel): MessageResult {
        return BookMapper.toMessageResult(it)
    }

}
