/*
 * Maps a MessageModel to a BookReportInfo through mapMessage, as a reusable function object.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.mapMessage
import app.bookstore.model.BookReportInfo

internal object SystemDataRepositoryBindAppIdLambda : (MessageModel) -> BookReportInfo {
    override fun invoke(it: MessageModel): BookReportInfo = it.mapMessage()
}
