/*
 * When cached data exists, sends queued shelf additions and removals to the cloud shelf, fetches
 * the returned books by id, then deletes the queued operations; any error asks for a retry.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker
import com.evbetor.app.injection.RepositoryProvider

internal suspend fun BookshelfPullWorker.doWork2(): ListenableWorker.Result {
    if (RepositoryProvider.hasCachedData()) {
        val repository = RepositoryProvider.provideBookshelfRepository()
        val shelfOperations = repository.getShelfBooks()
        val toAddBids: MutableList<Int> = ArrayList()
        val toRemoveBids: MutableList<Int> = ArrayList()
        // Type 0 adds and type 1 removes; other types join neither list but are still deleted on
        // success.
        for (operation in shelfOperations) {
            if (operation.type == 0) {
                toAddBids.add(operation.bookId)
            } else if (operation.type == 1) {
                toRemoveBids.add(operation.bookId)
            }
        }
        // Sync the queued shelf changes, then drop the queued operations
        val throwable = repository.pullCloudShelf(toAddBids.toIntArray(), toRemoveBids.toIntArray())
            .filter { it.isNotEmpty() }
            .flatMapSingleElement { repository.getBookBatchShelf(it.map { book -> book.id }.toIntArray(), true) }
            .doOnSuccess {
                // Every synced queued operation is removed.
                for (operation in shelfOperations) {
                    repository.removeFromShelf(operation.bookId)
                }
            }
            .ignoreElement()
            .blockingGet()
        // blockingGet returns the error or null, and retries on this path have no attempt limit.
        if (throwable != null) {
            return ListenableWorker.Result.retry()
        }
    }
    return ListenableWorker.Result.success()
}
