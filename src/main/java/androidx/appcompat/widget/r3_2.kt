package androidx.appcompat.widget

/**
 * A shrunk-name holder that the shrinker merged from several small classes; which of its parts
 * [a]..[g] are set depends on what built it:
 * - the account settings a Play services API client is built with (WorkScheduler passes it on);
 * - Glide's engine-job factory: [a]..[d] the disk-cache, source, unlimited-source and animation
 *   executors, [e] the job listener, [f] the resource listener, [g] the pool of jobs;
 * - an instance provider: [get] hands out the instance held in [a].
 */
open class r3_2(
    @JvmField var a: Any? = null,
    @JvmField var b: Any? = null,
    @JvmField var c: Any? = null,
    @JvmField var d: Any? = null,
    @JvmField var e: Any? = null,
    @JvmField var f: Any? = null,
    @JvmField var g: Any? = null,
) {
    /** The instance this holder provides. */
    open fun get(): Any? = a
}
