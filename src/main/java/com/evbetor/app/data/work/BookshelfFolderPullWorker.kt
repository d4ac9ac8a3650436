package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Pulls the bookshelf folders of the section given in the input from the cloud.
 * The work itself is [doWork2].
 */
class BookshelfFolderPullWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = doWork2()
}
