/*
 * Runs the recommend repository's initBookLibrary on the worker's coroutine and waits for it to
 * finish.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider

/**
 * Fills an empty first-run bookshelf with books of the "init_bookshelf" recommendation.
 */
class InitBookShelfWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val error = RepositoryProvider.provideRecommendRepository()
            .initBookLibrary()
            .blockingGet()
        // A non-null error asks WorkManager to run the work again later; null ends it.
        return if (error != null) Result.retry() else Result.success()
    }
}
