/*
 * Reports an ad conversion in the background by copying the worker's input data into a string map,
 * adding the app's first-install time, and sending the map through the misc repository. The call
 * blocks until it finishes, and any error makes WorkManager retry.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider
import kotlinx.coroutines.coroutineScope

/**
 * 广告转化上报
 */
class AdCovertWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val params = mutableMapOf<String, String>()
        inputData.keyValueMap.forEach {
            // Each input value is cast to String, so callers must enqueue string values only.
            params[it.key] = it.value as String
        }
        val info = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
        // firstInstallTime is in milliseconds, so dividing by 1000 sends whole seconds:
        // 1700000000123 becomes "1700000000".
        params["ndl_install_time"] = (info.firstInstallTime / 1000).toString()
        val throwable = RepositoryProvider.provideMiscRepository()
            .reportAdConvert(params)
            .blockingGet()
        if (throwable != null) Result.retry() else Result.success()
    }
}
