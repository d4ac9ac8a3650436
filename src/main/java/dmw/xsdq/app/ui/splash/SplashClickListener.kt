/*
 * Handles the two clickable splash views: the skip chronometer goes to the home screen, and the
 * advert image opens the main screen with the operation's url.
 */
package dmw.xsdq.app.ui.splash

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.domain.model.ActOperation
import app.R
import app.ui.MainActivity

class SplashClickListener(private val activity: SplashActivity, private val event: Int) : View.OnClickListener {

    companion object {
        const val CHRONOMETER = 0
        const val SUBJECT_IMAGE = 1
    }

    override fun onClick(v: View) {
        when (event) {
            CHRONOMETER -> {
                activity.navigateToHome()
            }

            else -> {
                val tag = v.getTag(R.id.splash_subject_image)
                // The tag is set only when a cached ActOperation was shown; without it, the click
                // only gets tracked.
                if (tag != null && tag is ActOperation) {
                    activity.disposables.clear()
                    if (tag.url.isNotEmpty()) {
                        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                            // MainActivity receives the url under the "splash_act" extra.
                            putExtra("splash_act", tag.url)
                        })
                        activity.finish()
                    }
                }
            }
        }
        // Every click is reported to the analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
