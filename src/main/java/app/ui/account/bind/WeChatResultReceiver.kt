/*
 * Receives the WeChat authorisation result broadcast. On success it starts a WeChat bind on the
 * fragment's view model with the returned code; otherwise it dismisses the fragment's loading
 * dialog.
 */
package app.ui.account.bind

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/**
 * 微信登陆返回信息
 */
class WeChatResultReceiver constructor(val fragment: BindFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // A missing result extra counts as failure, and a missing code is sent on as an empty
        // string.
        val isSuccess = intent.getBooleanExtra("result", false)
        when (if (isSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED) {
            Activity.RESULT_OK -> {

                fragment.viewModel.doBindAccountWechat(intent.getStringExtra("code") ?: "")


            }
            else -> {
                fragment.loadingDialog?.dismiss()
            }

        }
    }
}
