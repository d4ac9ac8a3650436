package app.ui.accountcenter

import android.content.Context
import android.content.Intent
import app.R
import com.evbetor.app.util.AppUtil
import com.qiyukf.unicorn.api.ConsultSource
import java.util.UUID

/** Invites a friend to the app through the system share sheet. */
object ShareUtil {
    @JvmStatic
    fun onShareInvite(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share))
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message))
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }
}

/** Short toasts from places without a context at hand: the application context shows them. */
object ToastUtil {
    @JvmStatic
    fun show(message: CharSequence?) {
        AppUtil.showToast(app.work.WorkScheduler.appContext, message)
    }
}

/** The customer-service (QiYu) session helpers. */
object UnicornUtil {
    /** A new session title each time it is read, so every opening starts its own session. */
    @JvmStatic
    val randomSessionId: String
        get() = UUID.randomUUID().toString()
}

/** The account center's entry as the source of a customer-service session. */
class AccountCenterSourceServiceOnline : ConsultSource("account_center", "mine", null)

/** The reward-code page, opened from the account center. */
object RewardActivity {
    @JvmStatic
    fun start(context: Context) {
        context.startActivity(Intent().setClassName(context, "dmw.xsdq.app.ui.rewardcode.RewardCodeActivity"))
    }
}

/** The benefits (welfare) page, opened from the account center. */
object SuperVipActivity {
    @JvmStatic
    fun start(context: Context) {
        context.startActivity(Intent().setClassName(context, "app.ui.welfare.WelfareActivity"))
    }
}
