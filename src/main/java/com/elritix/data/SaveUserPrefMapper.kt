/*
 * Wraps the toBookReportInfo converter as a function value, so a MessageModel becomes a
 * BookReportInfo with no extra logic.
 */
package com.elritix.data

import app.bookstore.model.BookReportInfo
import com.elritix.common.network.model.MessageModel
import messages.toBookReportInfo

/**
 * refers to
 * @see StoreDataRepository.saveUserPref
 */
internal object SaveUserPrefMapper : (MessageModel) -> BookReportInfo {
    override fun invoke(it: MessageModel): BookReportInfo {
        return it.toBookReportInfo()
    }
}
