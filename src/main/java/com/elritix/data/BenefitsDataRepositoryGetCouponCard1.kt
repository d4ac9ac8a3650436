/*
 * Maps a MessageModel to a MessageResult with no extra logic, using BookMapper.mapMessage for all
 * of the work.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.BookMapper
import le.MessageResult

class BenefitsDataRepositoryGetCouponCard1 : (MessageModel) -> MessageResult {
    override fun invoke(p1: MessageModel): MessageResult {
        return BookMapper
            .mapMessage(p1)
    }
}
