package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * In-process broadcasts between the app's screens, handed on to the [LocalBroadcastManager] of
 * the application.
 */
class BroadcastHelper private constructor(private val manager: LocalBroadcastManager) {

    /** Receives broadcasts matching [filter] until [unregister] is called. */
    fun register(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

    /** Same as [register]. */
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) = register(receiver, filter)

    /** Stops [receiver] from receiving. */
    fun unregister(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    /** Same as [unregister]. */
    fun unregisterReceiver(receiver: BroadcastReceiver) = unregister(receiver)

    /** Delivers [intent] to the matching registered receivers; true when there was one. */
    fun sendBroadcast(intent: Intent): Boolean = manager.sendBroadcast(intent)

    companion object {
        /** The helper for the application of [context]. */
        @JvmStatic
        fun getInstance(context: Context): BroadcastHelper =
            BroadcastHelper(LocalBroadcastManager.getInstance(context))
    }
}
