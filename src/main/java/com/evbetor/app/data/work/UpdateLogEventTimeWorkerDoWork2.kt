/*
 * Stores now under log_event_time2 on each run, and also under log_event_time1 when more than 30
 * days have passed since the previous log_event_time2.
 */
package com.evbetor.app.data.work

import androidx.work.ListenableWorker.Result
import com.evbetor.app.injection.RepositoryProvider
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class UpdateLogEventTimeWorkerDoWork2 {
    suspend fun invokeSuspend(): Result {
        val now = System.currentTimeMillis()
        val shelfRepository = RepositoryProvider.provideShelfRepository()
        val settings = shelfRepository.coreStore.settings
        val lastLogTime = settings.getLong("log_event_time2")
        val duration = now - lastLogTime
        // If log_event_time2 was 31 days ago both keys get now, and if it was 10 days ago only
        // log_event_time2 changes.
        if (duration.toDuration(DurationUnit.MILLISECONDS) > 30.toDuration(DurationUnit.DAYS)) {
            shelfRepository.coreStore.settings.putLong(now, "log_event_time1")
        }
        shelfRepository.coreStore.settings.putLong(now, "log_event_time2")
        return Result.success()
    }
}
