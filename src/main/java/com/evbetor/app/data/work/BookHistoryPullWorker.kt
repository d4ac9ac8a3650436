package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider
import common.pullBookHistory

/**
 * Pulls the signed-in user's reading history from the cloud into the local history; the input's
 * "BookHistoryPullWorkerSection" is the start date to pull from (all when missing).
 */
class BookHistoryPullWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A guest has no cloud history.
        if (RepositoryProvider.getCoreStoreVersion() <= 0) {
            return Result.success()
        }
        val section = inputData.getString("BookHistoryPullWorkerSection") ?: ""
        val error = RepositoryProvider.provideBookshelfRepository()
            .pullBookHistory(section)
            .ignoreElement()
            .blockingGet()
        return if (error != null) Result.retry() else Result.success()
    }
}
