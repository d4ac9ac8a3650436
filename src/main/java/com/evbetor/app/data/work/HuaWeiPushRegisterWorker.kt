package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Sends the HMS push token of the signed-in user to the server.
 * The work itself is [doWork2].
 */
class HuaWeiPushRegisterWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = doWork2()
}
