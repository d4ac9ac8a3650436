/*
 * Reads the user action dialog data through a UserActionClearer over the shared user action store
 * and keeps the value from its a() call in the static field k_2.a. Any thrown Throwable turns into
 * a failed WorkManager result.
 */
package com.evbetor.app.data.work.actiondialog

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.facebook.appevents.k_2
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.useraction.UserActionClearer

class ActionDialogWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {

        return try {
            k_2.a =
                UserActionClearer(RepositoryProvider.userActionStore).userActionDialogData.a()
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
