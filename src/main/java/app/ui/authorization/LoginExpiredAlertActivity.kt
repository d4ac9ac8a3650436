/*
 * Shows a login-expired dialog that cannot be dismissed by touching outside it. Confirm opens
 * LoginActivity for result 100 through LoginExpiredAlertClickListener, and cancel goes back. Going
 * back finishes this screen and opens the app's home route. A login result of RESULT_OK only
 * closes the alert, and any other result takes the back path to home.
 */
package app.ui.authorization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.BaseConfigActivity
import app.R
import navigation.NavigationStrings

class LoginExpiredAlertActivity : BaseConfigActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        // The route URI is made of the navigation scheme and host strings plus the path "home".
        val nav = Uri.Builder().authority(getString(NavigationStrings.navigation_uri_host))
                .path("home")
                .scheme(getString(NavigationStrings.navigation_uri_scheme))
                .build()

        startActivity(Intent("elritix.intent.action.NAVIGATION", nav).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK together with CLEAR_TASK drops the current task, so home becomes its only
            // screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Restricting the package means only this app can resolve the navigation action.
            `package` = packageName
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as backing out of login, is handled like a back
        // press.
        when (resultCode) {
            Activity.RESULT_OK -> this.finish()
            else -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.dialog_title_login_expired)
        builder.setMessage(R.string.dialog_text_login_expired)
        builder.setPositiveButton(R.string.confirm,
                LoginExpiredAlertClickListener(this, LoginExpiredAlertActivity.ACTION_CONFIRM))
        builder.setNegativeButton(R.string.cancel,
                LoginExpiredAlertClickListener(this, LoginExpiredAlertActivity.ACTION_CANCEL))
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    companion object {
        internal const val ACTION_CONFIRM = 0
        internal const val ACTION_CANCEL = 1
    }
}
