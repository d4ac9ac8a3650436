/*
 * Refreshes the ads configuration for the current user. The network fetch is skipped when the last
 * recorded update is from today and less than an hour old, unless the caller forces it with
 * EXTRA_IGNORE_CACHE. A failed fetch asks WorkManager to retry.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.TimeUtils
import com.elritix.data.AdsDataRepository

class AdsConfigSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * One hour in milliseconds, which is the freshness window for the config.
     */
    val timeThreshold = 3600_000L

    override suspend fun doWork(): Result {
        val ignoreCache = inputData.getBoolean("EXTRA_IGNORE_CACHE", false)
        val coreStore = RepositoryProvider.coreStore
        val repository = AdsDataRepository(coreStore)
        val settings = coreStore.settings

        val userId = coreStore.getUserId()
        val lastUpdateTime = settings.g("ads_config_update_time:$userId")
        // All three conditions must hold to skip the fetch. For example, an update at 10:00 today
        // skips runs until 11:00, while an update from yesterday fails isToday and refetches.
        if (TimeUtils.isToday(lastUpdateTime) && lastUpdateTime + timeThreshold > System.currentTimeMillis() && !ignoreCache) {
            return Result.success()
        }
        // Only completion matters: the fetched value is discarded, and an error becomes a retry.
        val throwable = repository.fetchAdsConfig()
            .ignoreElement()
            .blockingGet()
        return if (throwable != null) Result.retry() else Result.success()
    }
}
