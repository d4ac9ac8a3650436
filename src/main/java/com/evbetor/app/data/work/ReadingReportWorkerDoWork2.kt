/*
 * Reports reading time for the day through the bookshelf repository, succeeding at once when the
 * id is not positive and retrying on any exception.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker.Result
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil

class ReadingReportWorkerDoWork2 {
    suspend fun invokeSuspend(): Result {
        val userId = RepositoryProvider.getCoreStoreVersion()
        if (userId <= 0) {
            return Result.success()
        }
        val bookshelfRepo = RepositoryProvider.provideBookshelfRepository()

        Thread.sleep(50)
        return try {
            // The second argument is AppUtil.dayOf of now divided by 1000 and cut to Int.
            val data = bookshelfRepo.reportReadingTime(
                userId,
                (AppUtil.dayOf(System.currentTimeMillis()) / 1000).toInt(), false
            )
                .blockingGet()
            Result.success()
        } catch (e: Exception) {
            Result.Retry()
        }
    }
}
