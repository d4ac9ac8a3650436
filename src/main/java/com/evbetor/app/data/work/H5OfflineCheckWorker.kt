/*
 * Runs a synchronous check on the worker thread, succeeding on a true result and retrying on a
 * false one or on any thrown error.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import com.android.billingclient.api.f0_2

class H5OfflineCheckWorker : Worker {
    constructor(context: Context, workerParams: WorkerParameters): super(context, workerParams) {}

    override fun doWork(): Result {
        // Counts 0 to 3 run the check, so the fifth run fails without checking.
        if (runAttemptCount > 3) {
            return Result.failure()
        }
        return try {
            if (f0_2(2).c()) {
                Result.success()
            } else {
                runAttemptCount
                Result.retry()
            }
        } catch (e: Throwable) {
            return Result.retry()
        }
    }
}
