/*
 * Queries task status 17 through the home repository unless the store version is exactly 0,
 * retrying on error until an attempt limit.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker
import com.evbetor.app.injection.RepositoryProvider

internal suspend fun FinishBenefitsWorker.doWork2(): ListenableWorker.Result {
    if (RepositoryProvider.getCoreStoreVersion() == 0) {
        return ListenableWorker.Result.success()
    }
    if (RepositoryProvider.provideHomeRepository()
            .getTaskStatus(17)
            .ignoreElement()
            .blockingGet() != null
    ) {
        // runAttemptCount starts at 0, so counts 0 to 2 retry and the fourth run fails.
        return if (runAttemptCount >= 3) ListenableWorker.Result.failure() else ListenableWorker.Result.retry()
    }
    return ListenableWorker.Result.success()
}
