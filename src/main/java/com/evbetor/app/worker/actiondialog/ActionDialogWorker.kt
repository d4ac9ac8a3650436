/*
 * Fetches the user action dialog data from its repository in the background and stores it in a
 * static holder for the UI, reporting success or failure to WorkManager.
 */
package com.evbetor.app.worker.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.actiondialog.UserActionDialogHolder

class ActionDialogWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        return try {
            // blockingGet waits on the worker thread, which doWork may block.
            UserActionDialogHolder.userActionDialog =
                (RepositoryProvider.provideUserActionDialogRepository())
                    .getUserActionDialogData()
                    .blockingGet()
            Result.success()
        } catch (t: Throwable) {
            Result.failure()
        }
    }
}
