/*
 * Reports a book exposure to the remote API in the background. doWork copies the string input data
 * into a request map, initDeviceId sets the timestamp and authToken fields, and both are added to
 * the map before postBookExpose is called. initDeviceId must run first, or the request would carry
 * 0 and an empty token.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import device.DeviceIdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sf.c

// 曝光 worker
class BookExposeWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private var timestamp: Long = 0
    private var authToken: String = ""

    override suspend fun doWork(): Result {
        val params = mutableMapOf<String, String>()
        // Each input value must be a String; a value of any other type makes the cast throw.
        inputData.keyValueMap.forEach { (key, value) ->
            params[key] = value as String
        }
        val repository = RepositoryProvider.provideRecordRepository()
        initDeviceId()
        // Input keys named timestamp or auth_token are replaced by these computed values.
        params["timestamp"] = timestamp.toString()
        params["auth_token"] = authToken

        // A non-null value means the request failed
        repository.coreStore.remote.api.postBookExpose(params).c()?.also {
            // Retry asks WorkManager to run this work again under its backoff policy, while
            // success ends it.
            return ListenableWorker.Result.Retry()
        }

        return Result.success()
    }

    private suspend fun initDeviceId() = withContext(Dispatchers.IO) {
        try {
            val deviceId = DeviceIdUtils.getDeviceId(applicationContext)
            timestamp = System.currentTimeMillis()
            authToken = AppUtil.getMD5("${deviceId}YOUR_SIGN_SALT$timestamp")
        } catch (e: Exception) {
            val deviceId = DeviceIdUtils.getDeviceId(applicationContext)
            timestamp = System.currentTimeMillis()
            authToken = AppUtil.getMD5("${deviceId}YOUR_SIGN_SALT$timestamp")
        }
    }

}
