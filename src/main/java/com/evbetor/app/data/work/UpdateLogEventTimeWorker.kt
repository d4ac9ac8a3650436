package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Moves the event-log time windows on.
 * The work itself is [UpdateLogEventTimeWorkerDoWork2].
 */
class UpdateLogEventTimeWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = UpdateLogEventTimeWorkerDoWork2().invokeSuspend()
}
