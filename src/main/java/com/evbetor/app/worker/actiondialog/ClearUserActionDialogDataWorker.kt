/*
 * Clears stored user action dialog data in the background, forcing a full clear only when the
 * "clear_all" input is true.
 */
package com.evbetor.app.worker.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider

class ClearUserActionDialogDataWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        return try {
            // A missing flag counts as false. Any thrown error returns failure, which WorkManager
            // does not retry.
            val force = inputData.getBoolean("clear_all", false)
            (RepositoryProvider.provideUserActionDialogRepository())
                .clear(force)
            Result.success()
        } catch (t: Throwable) {
            Result.failure()
        }
    }
}
