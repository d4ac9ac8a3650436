/*
 * Maps a MessageModel to a BookReportInfo through mapMessage, as a function object for tracking
 * reports.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import mapper.mapMessage
import app.bookstore.model.BookReportInfo

internal object TrackingDataRepositoryReportInstallReferrerV2Lambda : (MessageModel) -> BookReportInfo {
    override fun invoke(it: MessageModel): BookReportInfo = it.mapMessage()
}
