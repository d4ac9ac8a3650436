/*
 * Refreshes splash data through the recommend repository, blocking until done, and returns retry
 * when blockingGet gives a non-null value, success otherwise.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider

class SplashFetchWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val repo = RepositoryProvider.provideRecommendRepository()
        return if ((repo.refreshSplash().blockingGet() != null)) {
            Result.Retry()
        } else {
            Result.success()
        }
    }
}
