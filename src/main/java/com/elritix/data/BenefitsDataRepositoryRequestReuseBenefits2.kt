/*
 * Turns a MessageModel into a MessageResult, leaving all mapping work to BookMapper.mapMessage.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.BookMapper
import le.MessageResult

class BenefitsDataRepositoryRequestReuseBenefits2 : (MessageModel) -> MessageResult {
    override fun invoke(p1: MessageModel): MessageResult {
        return BookMapper.mapMessage(p1)
    }
}
