package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Sends the FCM token of the signed-in user to the server.
 * The work itself is [PushRegisterWorkerDoWork2].
 */
class PushRegisterWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = PushRegisterWorkerDoWork2().invokeSuspend()
}
