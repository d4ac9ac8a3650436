/*
 * Wraps a view's existing click listener, so each click runs the original behaviour first, then
 * reports through ActionReceiver.onViewClick and SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package app.dispatch

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import eventmap.EventMapping
import eventmap.ListenerUtils
import guard.CrashGuard
import java.lang.ref.WeakReference

/**
 * 包装原有的 View.OnClickListener：先调用原监听器，再调用 ActionReceiver.onViewClick。
 */
class TrackingClickListener(
    @JvmField val mapping: EventMapping,
    rootView: View,
    hostView: View,
) : View.OnClickListener {

    /**
     * Weak references keep this listener from holding the host and root views alive. Once either
     * view is collected, the ActionReceiver call is skipped.
     */
    @JvmField
    val hostRef = WeakReference(hostView)

    @JvmField
    val rootRef = WeakReference(rootView)

    @JvmField
    val originalListener: View.OnClickListener? = ListenerUtils.originalListener(hostView)

    override fun onClick(view: View) {
        // Every path, including the crashing and failing ones, ends with trackViewOnClick, so the
        // click is still recorded.
        if (CrashGuard.isCrashing(this)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        try {
            originalListener?.onClick(view)
            val root = rootRef.get()
            val host = hostRef.get()
            if (root != null && host != null) {
                ActionReceiver.onViewClick(mapping, root, host)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @JvmField
    val enabled = true
}
