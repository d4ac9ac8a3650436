/*
 * Adds the book-wide reading record (start id 0) to the record for startId and endId, then uploads
 * the sum as reading time, or returns an error when there is nothing to send. With a book record
 * of 120 and no chapter record, 120 is uploaded.
 */
package com.elritix.data

import com.elritix.data.database.AppDatabase
import entity.ReadingRecord
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.NoSuchElementException
import java.util.concurrent.Callable

class ReadingCountCallable(
    val repository: BookDataRepository,
    val startId: Int,
    val endId: Int,
    val failIfEmpty: Boolean
) :
    Callable<SingleSource<out Any>> {
    override fun call(): SingleSource<out Any> {
        val dao = (repository.coreStore.databaseUser.provider.database as AppDatabase).readingRecord()

        // A missing book-wide record counts as 0.
        val bookTotalReadingRecord =
            dao.find(0, endId)?.value ?: 0

        val chapterReadingRecord =
            dao.find(startId, endId) ?: ReadingRecord(
                endId,
                startId,
                0,
                0
            )

        // The copy only carries the sum out. A chapter value of 30 with a book value of 120 gives
        // 150.
        val totalTime =
            chapterReadingRecord.copy(value = chapterReadingRecord.value + bookTotalReadingRecord).value

        // A total of zero or below is uploaded only when failIfEmpty is true. Otherwise the caller
        // gets a NoSuchElementException as an error.
        return if (totalTime > 0 || failIfEmpty) {
            repository.coreStore.network.requestApi.uploadReadTime(totalTime)
        } else {
            Single.error(NoSuchElementException())
        }

    }
}
