package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider

/**
 * Sets up the signed-in user's default bookshelf folder by pulling the cloud shelf with its
 * folders (the default one among them) into the local shelf.
 */
class IntDefaultFolderWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        if (RepositoryProvider.getCoreStoreVersion() <= 0) {
            return Result.success()
        }
        val error = RepositoryProvider.provideRankRepository()
            .pullBookshelfFolder(2, "")
            .blockingGet()
        return if (error != null) Result.retry() else Result.success()
    }
}
