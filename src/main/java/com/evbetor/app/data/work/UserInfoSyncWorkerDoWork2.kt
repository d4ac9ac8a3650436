/*
 * Runs one user-info sync pass for UserInfoSyncWorker. It stops early when the core store version
 * is not positive, records that version, then builds the user info request behind a short timer
 * and turns its outcome into a WorkManager result.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker.Result
import ch.EventTracker
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.internal.operators.completable.d_2
import io.reactivex.internal.operators.single.c_2
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import sf.n_2

internal fun UserInfoSyncWorker.doWork2(): Result {
    val userData = RepositoryProvider.provideUserRepository()
    // A version of zero or below returns success at once, so nothing is recorded or requested.
    if (RepositoryProvider.getCoreStoreVersion() <= 0) return Result.success()
    EventTracker.recordSyncVersion(RepositoryProvider.getCoreStoreVersion())
    val immediately = inputData.getBoolean("IMMEDIATELY", true)
    // IMMEDIATELY defaults to true, which gives a 0 second delay; false gives 2 seconds on the
    // computation scheduler.
    val timer = n_2.l(if (immediately) 0L else 2L, TimeUnit.SECONDS, Schedulers.computation())
    val request = d_2(c_2(userData.getUserInfo(), 0, timer), 2)
    // Waits for the delayed user info request; a failed one fails the work.
    return if (request.c() != null) Result.failure() else Result.success()
}
