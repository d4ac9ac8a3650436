package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Pushes the local bookshelf folders to the cloud.
 * The work itself is [doWork2].
 */
class BookshelfFolderPushWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = doWork2()
}
