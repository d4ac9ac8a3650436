package dmw.xsdq.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.R
import broadcast.BroadcastHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's entry screen. Started with "login" set, it asks WeChat for an authorization code;
 * started by WeChat, it hands WeChat's answer on (onResp). The outcome goes out as a
 * "WECHAT_LOGIN" broadcast carrying "result" (and "code" on success), which the sign-in and bind
 * screens listen for. It shows nothing and closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("login", false)) {
            requestCode()
        } else {
            WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true).handleIntent(intent, this)
        }
        finish()
    }

    override fun onReq(req: BaseReq) {}

    /** WeChat's answer to the authorization: its code on success, else a failure (cancel, denial). */
    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) sendResult(true, resp.code) else sendResult(false)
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
