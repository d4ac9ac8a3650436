package dmw.xsdq.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.R
import broadcast.BroadcastHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's entry screen. Started with "login" set, it asks WeChat for an authorization code; the
 * outcome goes out as a "WECHAT_LOGIN" broadcast carrying "result" (and "code" on success), which
 * the sign-in and bind screens listen for. It shows nothing and closes at once.
 */
class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("login", false)) {
            requestCode()
        }
        finish()
    }

    private fun requestCode() {
        val api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true)
        if (!api.isWXAppInstalled) {
            Toast.makeText(this, getString(R.string.wechat_not_installed), Toast.LENGTH_SHORT).show()
            sendResult(false)
            return
        }
        api.registerApp(WECHAT_APP_ID)
        val request = SendAuth.Req()
        request.scope = "snsapi_userinfo"
        request.state = "login"
        if (!api.sendReq(request)) {
            sendResult(false)
        }
    }

    /** Tells the waiting screen how the authorization ended. */
    private fun sendResult(success: Boolean, code: String? = null) {
        val result = Intent("WECHAT_LOGIN").putExtra("result", success)
        if (code != null) {
            result.putExtra("code", code)
        }
        BroadcastHelper.getInstance(this).sendBroadcast(result)
    }

    private companion object {
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
