package o4

import android.app.ActivityManager
import android.os.Process
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Stand-in for the Facebook SDK's ANRDetector under its shrunk name: [d] looks whether this
 * process is marked as not responding, on the executor [b]; the short message of the last such
 * state is kept in [lastAnr]. Reports of it would go to Facebook, an outside host, so none is
 * sent.
 */
object a_2 {

    @JvmField
    val b: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    @Volatile
    var lastAnr: String? = null

    @JvmField
    val d = Runnable {
        val manager = FacebookSdk.getApplicationContext().getSystemService(android.content.Context.ACTIVITY_SERVICE) as? ActivityManager
        val states = manager?.processesInErrorState ?: return@Runnable
        val pid = Process.myPid()
        for (state in states) {
            if (state.pid == pid && state.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                lastAnr = state.shortMsg
            }
        }
    }
}
