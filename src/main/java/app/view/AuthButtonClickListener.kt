/*
 * Handles a tap on a CommonHintDialog button, picked by action. Action 0 starts Google login and 1
 * starts Facebook login. Any other value passes the dialog's context to g.F and dismisses the
 * dialog. Every branch then reports the click to Sensors auto-track.
 */
package app.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.snsauth.AuthType

class AuthButtonClickListener(val hintDialog: CommonHintDialog, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Shows this provider's spinner, hides its label group and disables the other
                // provider's container, so the other login can't be tapped while this one is
                // pending. The binding must be set, or the !! throws.
                hintDialog.binding!!.apply {
                    googleProgress.visibility = View.VISIBLE
                    googleLoginGroup.visibility = View.GONE
                    facebookLoginContainer.isEnabled = false
                }
                hintDialog.authManager.login(AuthType.AUTH_TYPE_GOOGLE)
            }
            1 -> {
                hintDialog.binding!!.apply {
                    facebookProgress.visibility = View.VISIBLE
                    facebookLoginGroup.visibility = View.GONE
                    googleLoginContainer.isEnabled = false
                }
                hintDialog.authManager.login(AuthType.AUTH_TYPE_FACEBOOK)
            }
            else -> {
                val context = hintDialog.requireContext()
                com.facebook.appevents.g.F(context)
                hintDialog.dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
