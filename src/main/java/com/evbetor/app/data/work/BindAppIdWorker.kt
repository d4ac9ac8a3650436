/*
 * Sends the ID returned by AdIdClient to the server together with the stored distinct_id and
 * sensors_channel. Both stored values are required, and without either one the job fails without
 * retrying. The ID lookup is best effort: an exception or an ID made only of zeros and dashes
 * leaves an empty string, and the bind call is still made with it.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider
import identifier.AdIdClient
import kotlinx.coroutines.coroutineScope

/**
 * 绑定 distinct_id、sensors_channel 和 app_id
 */
class BindAppIdWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val shelfRepository = RepositoryProvider.provideShelfRepository()
        val coreStore = shelfRepository.coreStore
        val distinctId = coreStore.settings.i("distinct_id")
        val sensorsChannel = coreStore.settings.i("sensors_channel")
        if (distinctId.isBlank() || sensorsChannel.isBlank()) {
            return@coroutineScope Result.failure()
        }
        var appId = ""
        try {
            // A null id becomes an empty string.
            appId = AdIdClient.getInfo(applicationContext).id ?: ""

            // 全为 0 或 '-' 的 ID 视为无效
            if (appId.isNotEmpty() && appId.matches(Regex("^[0\\-]+\$"))) {
                appId = ""
            }
        } catch (ignored: Exception) {

        }
        // The bind call runs even with an empty appId, and only a request error leads to a retry.
        val throwable = shelfRepository
            .bindAppId(appId, distinctId, sensorsChannel)
            .ignoreElement()
            .blockingGet()
        if (throwable != null) Result.retry() else Result.success()
    }
}
