/*
 * Sends the stored hw_push_token, empty if unset, to the user repository when the store version is
 * positive, retrying on a non-null blocking result.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker
import tracking.EventTracker
import com.evbetor.app.injection.RepositoryProvider

internal suspend fun HuaWeiPushRegisterWorker.doWork2(): ListenableWorker.Result {
    if (RepositoryProvider.getCoreStoreVersion() > 0) {
        if (RepositoryProvider.provideUserRepository()
                .setHWToken(EventTracker.getString("hw_push_token", ""))
                .blockingGet() != null
        ) {
            // Counts 0 to 5 retry, so the seventh run fails.
            return if (runAttemptCount >= 6) ListenableWorker.Result.failure() else ListenableWorker.Result.retry()
        }
    }
    return ListenableWorker.Result.success()
}
