/*
 * Builds a ReadingReport from a ReadingReportModel by copying id, readTime, date and bookId
 * positionally, unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.ReadingReportModel
import model.ReadingReport

object ReadingReportMapper : (ReadingReportModel) -> ReadingReport {
    override fun invoke(model: ReadingReportModel): ReadingReport {
        return ReadingReport(model.id, model.readTime, model.date, model.bookId)
    }
}
