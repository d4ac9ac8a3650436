/*
 * Pulls the cloud bookshelf for the id from getCoreStoreVersion, waiting for the pull before
 * reporting back to WorkManager.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider

/**
 * Pulls the signed-in user's whole cloud bookshelf into the new local bookshelf (no timestamp:
 * everything).
 */
class InitNewBookShelfWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val userId = RepositoryProvider.getCoreStoreVersion()
        // An id of zero or below pulls nothing and still succeeds, so the work is not retried.
        if (userId <= 0) {
            return Result.success()
        }
        val error = RepositoryProvider.provideRankRepository()
            .pullCloudBookShelfAllWithResponse(userId, null)
            .blockingGet()
        // A non-null error from the pull means retry; null means success.
        return if (error != null) Result.retry() else Result.success()
    }
}
