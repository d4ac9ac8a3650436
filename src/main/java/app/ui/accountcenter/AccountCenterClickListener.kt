/*
 * Turns a tap on an account center entry into an action chosen by the position fixed at
 * construction. Positions 0 to 4 each build their own action object and hand it to the fragment's
 * runIfLoggedIn. Position 5 opens ActCenterActivity with no login check, and any other position
 * opens a fixed web page in a browser.
 */
package app.ui.accountcenter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.actcenter.ActCenterActivity

class AccountCenterClickListener(
    private val fragment: AccountCenterFragment,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> fragment.runIfLoggedIn(InitClick5Action(fragment))
            1 -> fragment.runIfLoggedIn(InitClick7Action(fragment))
            2 -> fragment.runIfLoggedIn(InitClick2Action(view, fragment))
            3 -> fragment.runIfLoggedIn(InitClick8Action(fragment))
            4 -> fragment.runIfLoggedIn(InitClick4Action(fragment))
            5 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, ActCenterActivity::class.java))
            }
            else -> {
                // If no installed app accepts the VIEW intent, startActivity throws. The exception
                // is caught and printed, so the tap does nothing instead of crashing.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("https://www.facebook.com/examplepage/")
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Runs after every branch, including the one whose exception was caught, so every tap is
        // tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
