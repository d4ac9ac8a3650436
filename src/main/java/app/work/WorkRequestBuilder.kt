package app.work

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.model.o_2
import java.util.UUID

/**
 * The builder of a one-time work request for [workerClass], in the shape [WorkScheduler] builds
 * with: the spec [c] takes the input data and constraints, [d] adds a tag, [e] builds the request.
 * The tags start with the worker class name, as OneTimeWorkRequest.Builder's do.
 */
class WorkRequestBuilder(private val workerClass: Class<out ListenableWorker>) {

    /** The spec being built: its input ([o_2.e]) and constraints ([o_2.j]) go into the request. */
    @JvmField
    var c: o_2 = o_2(UUID.randomUUID().toString(), workerClass.name)

    private val tags = mutableSetOf(workerClass.name)

    /** Adds [tag] to the request's tags. */
    fun d(tag: String) {
        tags.add(tag)
    }

    /**
     * Builds the request from the spec and tags; each build gets a new id, so one builder can
     * make several requests.
     */
    fun e(): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass)
            .setInputData(c.e)
            .setConstraints(c.j)
        tags.forEach { builder.addTag(it) }
        return builder.build()
    }
}
