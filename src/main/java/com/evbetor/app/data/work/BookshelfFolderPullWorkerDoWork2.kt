/*
 * Pulls the bookshelf folder through the rank repository and fails without retry on any non-null
 * blocking result; a store version of zero or below succeeds without calling.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker
import com.evbetor.app.injection.RepositoryProvider

internal suspend fun BookshelfFolderPullWorker.doWork2(): ListenableWorker.Result {
    if (RepositoryProvider.getCoreStoreVersion() <= 0) {
        return ListenableWorker.Result.success()
    }
    // A missing input key sends an empty mode.
    val mode = inputData.getString(
        "BookshelfFolderPullWorkerSection"
    ) ?: ""
    return if (RepositoryProvider.provideRankRepository()
            .pullBookshelfFolder(2, mode)
            .blockingGet() != null
    ) {
        ListenableWorker.Result.failure()
    } else ListenableWorker.Result.success()
}
