package androidx.work.impl.model

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo

/**
 * androidx.work.impl.model.WorkSpec under its shrunk name: the spec of a request being built,
 * with [e] its input data and [j] its constraints, both read and written through to [spec].
 */
class o_2(@JvmField val spec: WorkSpec) {

    constructor(id: String, workerClassName: String) : this(WorkSpec(id, workerClassName))

    /**
     * The full constructor as WorkManager 2.9 calls it with defaults: bit k of [mask] set means
     * value k (counting the generation, which this form does not take, as 19) keeps its default.
     * The last three values are kept here; the served WorkSpec has no fields for them.
     */
    constructor(
        a: String, b: WorkInfo.State?, c: String?, d: String?, e: Data?, f_3: Data?, g: Long, h: Long,
        i: Long, j: Constraints?, k_3: Int, l: BackoffPolicy?, m: Long, n: Long, o: Long, p: Long,
        q: Boolean, r: OutOfQuotaPolicy?, s: Int, u: Long, v: Int, w: Int, mask: Int,
    ) : this(WorkSpec(a, if (mask and (1 shl 2) == 0) c!! else "")) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        if (given(1)) spec.state = b!!
        if (given(3)) spec.inputMergerClassName = d
        if (given(4)) spec.input = e!!
        if (given(5)) spec.output = f_3!!
        if (given(6)) spec.initialDelay = g
        if (given(7)) spec.intervalDuration = h
        if (given(8)) spec.flexDuration = i
        if (given(9)) spec.constraints = j!!
        if (given(10)) spec.runAttemptCount = k_3
        if (given(11)) spec.backoffPolicy = l!!
        if (given(12)) spec.backoffDelayDuration = m
        if (given(13)) spec.lastEnqueueTime = n
        if (given(14)) spec.minimumRetentionDuration = o
        if (given(15)) spec.scheduleRequestedAt = p
        if (given(16)) spec.expedited = q
        if (given(17)) spec.outOfQuotaPolicy = r!!
        if (given(18)) spec.periodCount = s
        if (given(20)) this.u = u
        if (given(21)) this.v = v
        if (given(22)) this.w = w
    }

    /** When the next run is forced to happen (ms), Long.MAX_VALUE for none. */
    var u: Long = Long.MAX_VALUE

    /** The generation the forced next run time belongs to. */
    var v: Int = 0

    /** Why the work was last stopped (WorkInfo.STOP_REASON_NOT_STOPPED). */
    var w: Int = -256

    val b: WorkInfo.State get() = spec.state
    val c: String get() = spec.workerClassName
    val d: String? get() = spec.inputMergerClassName
    val f_3: Data get() = spec.output
    val g: Long get() = spec.initialDelay
    val h: Long get() = spec.intervalDuration
    val i: Long get() = spec.flexDuration
    val k_3: Int get() = spec.runAttemptCount
    val l: BackoffPolicy get() = spec.backoffPolicy
    val m: Long get() = spec.backoffDelayDuration
    val n: Long get() = spec.lastEnqueueTime
    val o: Long get() = spec.minimumRetentionDuration
    val p: Long get() = spec.scheduleRequestedAt
    val q: Boolean get() = spec.expedited
    val r: OutOfQuotaPolicy get() = spec.outOfQuotaPolicy
    val s: Int get() = spec.periodCount

    /** The worker's input ([WorkSpec.input]). */
    var e: Data
        get() = spec.input
        set(value) {
            spec.input = value
        }

    /** The conditions the work waits for ([WorkSpec.constraints]). */
    var j: Constraints
        get() = spec.constraints
        set(value) {
            spec.constraints = value
        }
}
