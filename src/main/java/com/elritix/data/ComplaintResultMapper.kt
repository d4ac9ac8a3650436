/*
 * Converts a ComplaintChapterModel to a ComplaintResult through toComplaintResult, without the
 * shielded-chapter cache update that ReportChapterHandler performs.
 */
package com.elritix.data

import com.elritix.data.network.model.ComplaintChapterModel
import domain.ComplaintResult
import mapper.toComplaintResult

object ComplaintResultMapper : (ComplaintChapterModel) -> ComplaintResult {
    override fun invoke(model: ComplaintChapterModel): ComplaintResult {
        return model.toComplaintResult()
    }
}
