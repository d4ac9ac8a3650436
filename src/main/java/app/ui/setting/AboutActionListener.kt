/*
 * One class serves several About screen callbacks, and kind picks what accept does. accept opens a
 * screen or URL, sets a flag or shows a toast. The two apply methods work with a tap count.
 * apply(Unit) reads activity.started, and the two-argument apply clears that flag when it restarts
 * the count.
 */
package app.ui.setting

import android.content.Intent
import com.evbetor.app.util.AppUtil
import app.work.AppConstants
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import tracking.EventTracker
import web.WebLauncher

class AboutActionListener(private val activity: AboutActivity, private val kind: Int) : Consumer<Any>,
                                                                                        Function<Unit, Any>,
                                                                                        BiFunction<Int, Boolean, Any> {

    override fun accept(it: Any) {
        val activity = activity
        when (kind) {
            // The value must be an Int here, or the cast throws ClassCastException.
            2 -> {
                // Enough taps in a row open the network tester
                if ((it as Int) >= 8) {
                    activity.startActivity(Intent(activity, NetworkTesterActivity::class.java))
                }
            }
            3 -> {
                activity.started = true
            }
            4 -> {
                // The toast shows the stored install_referrer text, or null if it was never saved.
                AppUtil.showToast(activity, EventTracker.mPreferences.getString("install_referrer", null))
            }
            5 -> {
                WebLauncher.open(activity, AppConstants.userAgreementUrl)
            }
            else -> {
                WebLauncher.open(activity, AppConstants.privacyPolicyUrl)
            }
        }
    }

    override fun apply(t: Unit): Any {
        return activity.started
    }

    override fun apply(t1: Int, t2: Boolean): Any {
        // Example: (7, false) gives 8, which the kind-2 check accepts; (5, true) clears started
        // and restarts at 1.
        return if (t2) {
            activity.started = false
            1
        } else {
            t1 + 1
        }
    }
}
