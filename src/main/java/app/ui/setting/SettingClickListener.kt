/*
 * Handles settings clicks, and kind picks both the action and the type that target is cast to. A
 * wrong pairing throws ClassCastException. Kinds 0 and 1 open a feedback screen from
 * FeedbackActivity. Any other kind opens this app's Google Play page from VersionDialogFragment
 * and then closes the dialog.
 */
package app.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.authorization.LoginActivity
import app.ui.setting.feedback.submit.SubmitFeedBackActivity
import dmw.xsdq.app.ui.setting.feedback.user.UserFeedBackActivity

class SettingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as FeedbackActivity
                // A zero value from getCoreStoreVersion sends the user to LoginActivity instead.
                if (RepositoryProvider.getCoreStoreVersion() != 0) {
                    activity.startActivity(Intent(activity, UserFeedBackActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val activity = target as FeedbackActivity
                if (RepositoryProvider.getCoreStoreVersion() != 0) {
                    activity.startActivity(Intent(activity, SubmitFeedBackActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val fragment = target as VersionDialogFragment
                val context = fragment.requireContext()
                val packageName = fragment.requireContext().packageName
                val intent = Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .setPackage("com.android.vending")
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    AppUtil.showToast(context, "找不到Google Play")
                }
                // The dialog is dismissed whether the store opened or not.
                fragment.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
