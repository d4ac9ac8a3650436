/*
 * Clears recorded show times in the shared user action store through UserActionClearer. Any
 * Throwable thrown while doing so becomes a failed result instead of propagating.
 */
package com.evbetor.app.data.work.actiondialog

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.useraction.UserActionClearer

class ClearUserActionDialogDataWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        return try {
            UserActionClearer(RepositoryProvider.userActionStore).clearShowTimes(
                inputData.getBoolean("clear_all", false)
            )
            Result.success()
        }catch (e:Throwable){
            Result.failure()
        }
    }
}
