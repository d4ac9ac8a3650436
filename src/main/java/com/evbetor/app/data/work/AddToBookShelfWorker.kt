/*
 * Adds a book to the user's library in the background. The folder name comes from the input data,
 * or, when that is absent, from the folderId of the default folder fetched from the rank
 * repository. Any error leads to a retry.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.bookstore.model.ChapterDetailInfo
import com.evbetor.app.injection.RepositoryProvider
import kotlinx.coroutines.coroutineScope

/**
 * 加入书架
 */
class AddToBookShelfWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val rankRepository = RepositoryProvider.provideRankRepository()
        // A missing book_id falls back to 0.
        val bookId = inputData.getInt("book_id", 0)
        val folderName = inputData.getString("folder_name")
            ?: (rankRepository.getDefaultFolder().blockingFirst() as ChapterDetailInfo).folderId
        val throwable = rankRepository.addToLibrary(bookId, folderName!!).blockingGet()
        // blockingGet returns the error instead of throwing it, and no attempt cap is applied
        // here, so each failure retries.
        if (throwable != null) Result.retry() else Result.success()
    }
}
