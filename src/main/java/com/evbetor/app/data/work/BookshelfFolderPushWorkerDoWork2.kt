/*
 * Pushes the bookshelf folder with a null argument through the rank repository; any non-null
 * blocking result fails without retry, and a store version of zero or below succeeds at once.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker
import com.evbetor.app.injection.RepositoryProvider

internal suspend fun BookshelfFolderPushWorker.doWork2(): ListenableWorker.Result {
    if (RepositoryProvider.getCoreStoreVersion() <= 0) {
        return ListenableWorker.Result.success()
    }
    return if (RepositoryProvider.provideRankRepository()
            .pushBookshelfFolder(null)
            .blockingGet() != null
    ) {
        ListenableWorker.Result.failure()
    } else ListenableWorker.Result.success()
}
