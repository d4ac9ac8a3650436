/*
 * Handles two kinds of taps on the account center: banner item clicks and menu item clicks. For a
 * banner, the item's url is checked with UrlRouter, and the result chooses between logging an
 * analytics event and opening the login screen. For the menu, only the settings item opens a
 * screen, and every item is tracked.
 */
package app.ui.accountcenter

import android.view.MenuItem
import androidx.appcompat.widget.j3_2
import androidx.core.os.bundleOf
import app.analytics.AppEventHelper
import app.navigation.UrlRouter
import com.evbetor.app.widget.OnBannerItemListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.domain.model.ActOperation
import app.R
import app.ui.authorization.LoginActivity
import app.ui.setting.SettingActivity

class AccountCenterCallbackHandler(private val fragment: AccountCenterFragment) :
    j3_2,
    OnBannerItemListener {
    override fun onItemClick(position: Int, item: Any?) {
        // The item must be an ActOperation, or the cast throws. checkForApp gives true or false.
        // True logs event_banner_click with position "19", the same number the view model passes
        // to requestActOperation. False reaches the takeIf branch and opens LoginActivity.
        UrlRouter().checkForApp(fragment.requireContext(), (item as ActOperation).url, "")
            .also { isApp ->
                if (isApp) {
                    AppEventHelper.mFbLogger.logEventWithBundle(
                        bundleOf("position" to "19", "event_id" to "${item.id}"),
                        "event_banner_click"
                    )
                }
            }
            .takeIf { !it }?.apply {
                LoginActivity.start(fragment.requireContext())
            }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.account_center_settings) {
            SettingActivity.start(fragment.requireContext())
        }
        // Tracking runs for every menu item, and returning true marks the click as consumed
        // whichever item it was.
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
        return true
    }
}
