package app.dispatch

import android.os.Bundle
import android.view.View
import eventmap.EventMapping
import java.util.concurrent.Executors

/**
 * The codeless event listener of the Facebook SDK: a click on a view bound to an [EventMapping]
 * logs its event through the app-events logger (TaskRunnable type 0) off the main thread, guarded
 * by [guard.CrashGuard] under this object.
 */
object ActionReceiver {
    private val executor = Executors.newSingleThreadExecutor()

    /** Logs the event of [mapping] for a click on [hostView] inside [rootView]. */
    @JvmStatic
    fun onViewClick(mapping: EventMapping, rootView: View, hostView: View) {
        val parameters = Bundle()
        for ((name, value) in mapping.parameters) {
            parameters.putString(name, value)
        }
        parameters.putString("_is_fb_codeless", "1")
        executor.execute(TaskRunnable(0, parameters, mapping.eventName))
    }
}
