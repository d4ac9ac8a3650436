package x8

import java.lang.ref.WeakReference

/**
 * A snackbar queued in [nd.a_2]: [a] the bar's callback (held weakly, so a bar that is gone does
 * not stay queued), [b] how long it shows (ms, or -1 short, 0 long, -2 indefinite) and [c]
 * whether its timeout is paused.
 */
class g(@JvmField var b: Int, callback: f.Callback) {

    @JvmField
    val a: WeakReference<f.Callback> = WeakReference(callback)

    @JvmField
    var c: Boolean = false

    /** Whether this record is the one of [callback]. */
    fun a(callback: f.Callback?): Boolean = callback != null && a.get() === callback
}
