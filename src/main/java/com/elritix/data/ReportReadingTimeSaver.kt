/*
 * On a reading report response, clears the reading-time DAO entries for the given date under user
 * id 0 and under the given user.
 */
package com.elritix.data

import com.elritix.data.network.model.ReadingReportModel

class ReportReadingTimeSaver(
    private val repository: BookDataRepository,
    private val userId: Int,
    private val date: Int
) : (ReadingReportModel) -> Unit {

    override fun invoke(report: ReadingReportModel) {
        val readingTimeDao = repository.dataSource.authDao.storage.database.readingTimeDao()
        readingTimeDao.clear(0, date)
        readingTimeDao.clear(userId, date)
    }
}
