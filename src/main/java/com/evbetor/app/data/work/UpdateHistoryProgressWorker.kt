package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Pulls the reading progress of the history once, while the check flag is set.
 * The work itself is [UpdateHistoryProgressWorkerDoWork2].
 */
class UpdateHistoryProgressWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = UpdateHistoryProgressWorkerDoWork2(this).invokeSuspend()
}
