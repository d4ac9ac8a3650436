package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Reports today's reading time of the signed-in user.
 * The work itself is [ReadingReportWorkerDoWork2].
 */
class ReadingReportWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = ReadingReportWorkerDoWork2().invokeSuspend()
}
