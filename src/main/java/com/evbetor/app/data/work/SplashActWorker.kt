package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Fetches the splash operation and preloads its image, or drops the stale one.
 * The work itself is [SplashActWorkerDoWork2].
 */
class SplashActWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = SplashActWorkerDoWork2(this).invokeSuspend()
}
