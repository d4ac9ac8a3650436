/*
 * Converts a MessageModel reply into BookReportInfo through toBookReportInfo, with no further
 * processing.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.bookstore.model.BookReportInfo
import messages.toBookReportInfo

internal object ReportChapterIssuesMapper : (MessageModel) -> BookReportInfo {
    override fun invoke(mapper: MessageModel) = mapper.toBookReportInfo()

}
