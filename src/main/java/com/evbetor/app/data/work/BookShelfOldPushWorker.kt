package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider

/**
 * Pushes the whole local bookshelf of the signed-in user to the cloud in the old (all at once)
 * form.
 */
class BookShelfOldPushWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val userId = RepositoryProvider.getCoreStoreVersion()
        if (userId <= 0) {
            return Result.success()
        }
        val error = RepositoryProvider.provideRankRepository()
            .pushCloudBookShelfAllWithResponse(userId.toString())
            .blockingGet()
        return if (error != null) Result.retry() else Result.success()
    }
}
