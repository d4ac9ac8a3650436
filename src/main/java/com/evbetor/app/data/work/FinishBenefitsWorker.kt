package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Completes the share benefit task (task 17) after a book was shared.
 * The work itself is [doWork2].
 */
class FinishBenefitsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = doWork2()
}
