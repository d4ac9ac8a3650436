package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Refreshes the signed-in user's info, at once or after two seconds as the input's "IMMEDIATELY"
 * says. The work itself is [doWork2], which blocks its worker thread.
 */
class UserInfoSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result = doWork2()
}
