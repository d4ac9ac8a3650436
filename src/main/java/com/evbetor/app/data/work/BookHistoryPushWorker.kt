package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider

/**
 * Pushes the books of the local reading history to the cloud history, then clears the queued
 * history operations that were sent.
 */
class BookHistoryPushWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        if (RepositoryProvider.getCoreStoreVersion() <= 0) {
            return Result.success()
        }
        val repository = RepositoryProvider.provideBookshelfRepository()
        // Newest operation per book only, as "book_chapter_time".
        val books = repository.getHistoryBooks().mapTo(ArrayList()) { "${it.bookId}_${it.chapterId}_${it.readTime}" }
        if (books.isEmpty()) {
            return Result.success()
        }
        val error = repository.saveCloudHistory(books)
            .ignoreElement()
            .blockingGet()
        if (error != null) {
            return Result.retry()
        }
        // Cleared only after the push succeeded, so a failed push is sent again on the retry.
        repository.clearReadHistory()
        return Result.success()
    }
}
