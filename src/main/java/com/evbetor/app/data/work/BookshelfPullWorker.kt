package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Applies the queued shelf adds and removals and pulls the cloud shelf.
 * The work itself is [doWork2].
 */
class BookshelfPullWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = doWork2()
}
