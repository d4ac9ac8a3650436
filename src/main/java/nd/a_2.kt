package nd

import android.os.Handler
import android.os.Looper
import android.os.Message
import x8.f
import x8.g

/**
 * The snackbar queue (material's SnackbarManager) under its shrunk name: one bar shows at a
 * time ([c]), the next one waits in [d], and a bar with a timeout is dismissed through [b] when
 * it runs out. All queue state is read and changed under [a].
 */
class a_2 private constructor() {

    /** The lock of the queue. */
    @JvmField
    val a = Any()

    /** The main-thread handler that runs the timeouts; a message's obj is its record. */
    @JvmField
    val b: Handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == MSG_TIMEOUT) {
            h(message.obj as g)
            true
        } else {
            false
        }
    }

    /** The record of the bar showing now, or null. */
    @JvmField
    var c: g? = null

    /** The record of the bar waiting to show next, or null. */
    @JvmField
    var d: g? = null

    /** Whether [callback]'s bar is the one showing now. */
    fun f(callback: f.Callback?): Boolean = c?.a(callback) == true

    /**
     * (Re)starts the timeout of [record]; an indefinite bar (-2) gets none. -1 is short (1.5 s),
     * 0 long (2.75 s), any other value that many ms.
     */
    fun j(record: g) {
        if (record.b == -2) {
            return
        }
        val duration = when {
            record.b > 0 -> record.b.toLong()
            record.b == -1 -> SHORT_DURATION_MS
            else -> LONG_DURATION_MS
        }
        b.removeCallbacksAndMessages(record)
        b.sendMessageDelayed(Message.obtain(b, MSG_TIMEOUT, record), duration)
    }

    /**
     * Dismisses [record]'s bar with [event]; false when its bar is already gone (so the caller
     * shows the next one itself).
     */
    fun c(record: g, event: Int): Boolean {
        val callback = record.a.get() ?: return false
        b.removeCallbacksAndMessages(record)
        callback.dismiss(event)
        // The bar hides through material's own queue and does not report back here, so the
        // dismissal is taken as done once the main thread gets to it: the next bar then shows.
        b.post { g(callback) }
        return true
    }

    /** Shows the waiting bar, if any, and starts its timeout. */
    fun k() {
        val next = d ?: return
        c = next
        d = null
        val callback = next.a.get()
        if (callback != null) {
            callback.show()
            j(next)
        } else {
            // Its bar is gone; nothing shows.
            c = null
        }
    }

    /** Tells the queue that [callback]'s bar was dismissed: the next one shows. */
    fun g(callback: f.Callback) {
        synchronized(a) {
            if (f(callback)) {
                c = null
                if (d != null) {
                    k()
                }
            } else if (d?.a(callback) == true) {
                d = null
            }
        }
    }

    private fun h(record: g) {
        synchronized(a) {
            if (c === record || d === record) {
                // A timeout dismisses with DISMISS_EVENT_TIMEOUT (2).
                c(record, 2)
            }
        }
    }

    companion object {
        private const val MSG_TIMEOUT = 0
        private const val SHORT_DURATION_MS = 1500L
        private const val LONG_DURATION_MS = 2750L

        private val instance = a_2()

        /** The app's one snackbar queue. */
        @JvmStatic
        fun e(): a_2 = instance
    }
}
