/*
 * Stateless function object that turns a MessageModel into a MessageResult by delegating wholly to
 * BookMapper.mapMessage.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.BookMapper
import le.MessageResult

class BenefitsDataRepositoryFinishReuseBenefits1 : (MessageModel) -> MessageResult {
    override fun invoke(p1: MessageModel): MessageResult {
        return BookMapper.mapMessage(p1);
    }
}
