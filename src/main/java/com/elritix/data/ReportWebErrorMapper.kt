/*
 * Exposes toBookReportInfo as a function value, turning a MessageModel reply into BookReportInfo,
 * as ReportChapterIssuesMapper does.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import app.bookstore.model.BookReportInfo
import messages.toBookReportInfo

internal object ReportWebErrorMapper : (MessageModel) -> BookReportInfo {
    override fun invoke(mapper: MessageModel) = mapper.toBookReportInfo()
}
