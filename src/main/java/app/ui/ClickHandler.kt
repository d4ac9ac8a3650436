package app.ui

import a1.s_2
import android.util.Log
import android.view.View
import com.google.android.play.core.appupdate.k_2
import com.google.android.play.core.install.InstallException
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Flag 0 is the positive button, 1 the negative, and anything else installs the update. Target
 * must match the flag's cast.
 */
class ClickHandler(val target: Any?, val flag: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (this.flag) {
            0 -> {
                val dialog = target as NormalDialog
                (dialog.positiveAction as Function0<*>).invoke()
                // The action always runs, even when the dialog stays open.
                if (dialog.dismissOnClick.value) {
                    dialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val dialog = target as NormalDialog
                (dialog.negativeAction as Function0<*>).invoke()
                if (dialog.dismissOnClick.value) {
                    dialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // Ask Play Core to install the downloaded update.
                val activity = target as MainActivity
                val updateManager =
                    activity.appUpdateManager.get() as com.google.android.play.core.appupdate.e_2
                val packageName = updateManager.c.packageName
                val service = updateManager.a
                val connection = service.a
                // Without a service connection, install fails with code -9. It is logged at level
                // 6 only when PlayCore is loggable.
                if (connection == null) {
                    val args = arrayOf<Any?>(-9)
                    val loggable = Log.isLoggable("PlayCore", 6)
                    val logger = k_2.e
                    if (loggable) {
                        s_2.h(logger.a, "onError(%d)", *args)
                    }
                    y1.i_2.f(InstallException(-9))
                } else {
                    val args = arrayOf<Any?>(packageName)
                    k_2.e.g("completeUpdate(%s)", *args)
                    val source = c8.i_2()
                    val request = com.google.android.play.core.appupdate.g(
                        service,
                        source, source, packageName, 1
                    )
                    // The request is wrapped in a task and posted, so it runs after onClick
                    // returns.
                    val task = com.google.android.play.core.appupdate.g(
                        connection,
                        source, source, request, 2
                    )
                    connection.a().post(task)
                }
                // Tracked on both branches.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }


}
