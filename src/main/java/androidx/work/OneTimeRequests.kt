package androidx.work

import androidx.work.impl.model.o_2
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * OneTimeWorkRequest(id, spec, tags) as the shrunk code builds it: a one-time request with the
 * given [id], running [spec]'s worker with its input, constraints, delay, backoff and expedited
 * setting, carrying [tags].
 */
fun q_2(id: UUID, spec: o_2, tags: Set<String>): OneTimeWorkRequest {
    val work = spec.spec
    val workerClass = Class.forName(work.workerClassName) as Class<out ListenableWorker>
    val builder = OneTimeWorkRequest.Builder(workerClass)
        .setId(id)
        .setInputData(work.input)
        .setConstraints(work.constraints)
        .setInitialDelay(work.initialDelay, TimeUnit.MILLISECONDS)
        .setInitialRunAttemptCount(work.runAttemptCount)
    // Backoff is set only when it differs from the default, as an idle-mode job may not set it.
    val defaults = androidx.work.impl.model.WorkSpec(id.toString(), work.workerClassName)
    if (work.backoffPolicy != defaults.backoffPolicy || work.backoffDelayDuration != defaults.backoffDelayDuration) {
        builder.setBackoffCriteria(work.backoffPolicy, work.backoffDelayDuration, TimeUnit.MILLISECONDS)
    }
    if (work.expedited) {
        builder.setExpedited(work.outOfQuotaPolicy)
    }
    for (tag in tags) {
        builder.addTag(tag)
    }
    return builder.build()
}
