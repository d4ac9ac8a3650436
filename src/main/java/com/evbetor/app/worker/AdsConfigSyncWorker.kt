/*
 * Refreshes the ads configuration unless the stored copy is under six hours old.
 * EXTRA_IGNORE_CACHE forces the fetch, and a fetch error fails the work.
 */
package com.evbetor.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import j2.data.store.AdsRepository
import j2.reader.app.core.AppCore

class AdsConfigSyncWorker(context: Context, workerParams: WorkerParameters) :
  CoroutineWorker(context, workerParams) {

  private val cacheDurationMillis = 6 * 60 * 60 * 1000L

  override suspend fun doWork(): Result {
    val ignoreCache: Boolean = inputData.getBoolean("EXTRA_IGNORE_CACHE", false)
    val adsRepository = AdsRepository(AppCore.coreStore)
    val lastUpdateTime = adsRepository.fetchAdsConfigLastUpdateTime()
    // For example, a copy updated five hours ago with no force flag lets the worker succeed
    // without fetching.
    if (j2.h.a.e.e.m.r.a.i0(lastUpdateTime) && lastUpdateTime + cacheDurationMillis > System.currentTimeMillis()
      && !ignoreCache
    ) {
      return Result.success()
    }
    // Blocks until the fetch completes, and a returned error yields failure.
    val error = adsRepository.fetchAdsConfig().ignoreElement().blockingGet()
    return if (error != null) {
      Result.failure()
    } else {
      Result.success()
    }
  }
}
