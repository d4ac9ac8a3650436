/*
 * Handles the broadcast that reports a WeChat authorization result to a SocialSignInFragment. On
 * success it shows the fragment's loading dialog and starts the WeChat login through the
 * fragment's view model, feeding tokenSubject; otherwise it only dismisses the dialog. The
 * fragment's loadingDialog and viewModel must be set before any broadcast arrives, because both
 * are dereferenced with !!.
 */
package app.ui.authorization

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import app.R
import app.ResultMapper
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.i_2
import resource.ComponentResource

class WeChatLoginReceiver(val fragment: SocialSignInFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The tracking call runs first, for every broadcast, whatever the result.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // -1 means the WeChat authorization succeeded
        when (if (intent.getBooleanExtra("result", false)) -1 else 0) {
            -1 -> {
                fragment.loadingDialog!!.message = fragment.getString(R.string.login_page_loading)
                fragment.loadingDialog!!.show()
                // A success broadcast must carry a "code" extra, otherwise code!! below throws.
                val code = intent.getStringExtra("code")
                fragment.viewModel!!.let {
                    val login = it.repository.loginWithWechat(0, code!!)
                    val mapped = e_2(login, Function1Adapter(7) { result -> ComponentResource(result) }, 2)
                    val recovered = i_2(mapped, ResultMapper(6), null)
                    // The subscription is registered with the view model's addDisposable rather
                    // than held by the receiver.
                    it.addDisposable(
                        d_2(recovered, Function1Adapter(1) { result -> it.tokenSubject.onNext(result!!) }, 1).f()
                    )
                }
            }
            // A missing or false "result" extra ends here and only dismisses the dialog.
            0 -> {
                fragment.loadingDialog!!.dismiss()
            }
            2 -> {
                fragment.loadingDialog!!.dismiss()
            }
        }
    }
}
