/*
 * Pulls book history once, guarded by a settings flag that defaults to true. A successful pull
 * clears the flag, so later runs succeed without pulling, while a failed pull leaves it set and
 * returns retry.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker.Result
import com.evbetor.app.injection.RepositoryProvider
import common.pullBookHistory

class UpdateHistoryProgressWorkerDoWork2(private val worker: UpdateHistoryProgressWorker) {
    suspend fun invokeSuspend(): Result {
        val shelfRepo = RepositoryProvider.provideShelfRepository()
        val bookshelfRepo = RepositoryProvider.provideBookshelfRepository()
        val coreStore = shelfRepo.coreStore
        val updateReaderProgressCheck =
            coreStore.settings.getBoolean("update_reader_progress_check", true)
        return if (updateReaderProgressCheck) {
            // A missing section in the input data is passed as an empty string.
            val section = worker.inputData.getString("BookHistoryPullWorkerSection") ?: ""
            val error = bookshelfRepo.pullBookHistory(section).ignoreElement().blockingGet()
            if (error != null) {
                return Result.Retry()
            }
            coreStore.settings.putBoolean("update_reader_progress_check", false)
            Result.success()
        } else {
            Result.success()
        }
    }
}
