/*
 * Shares one OnClickListener class across several hosts. index chooses both the type host is cast
 * to at click time and the action taken. A host that does not match its index throws
 * ClassCastException. Index 0 dismisses DialogType6 and notifies its callback. Index 1 finishes
 * the interstitial's activity. Indexes 2 and 3 dismiss dialogs.
 */
package app.view.manager

import android.view.View
import com.linecorp.linesdk.widget.LoginButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dialog.ProductDetailDialog
import group.deny.ad.interstitial.InterstitialAdFragment

class MultiClickListener(val host: Any, val index: Int) : View.OnClickListener {
    override fun onClick(data: View?) {
        when (index) {
            0 -> {
                val dialog = host as DialogType6
                dialog.dismiss()
                dialog.callback?.onClick(data)
            }
            1 ->{
                val fragment = host as InterstitialAdFragment
                // This finishes the whole activity hosting the fragment, not only the fragment.
                fragment.requireActivity().finish()
            }
            2 ->{
                val dialog = host as com.facebook.login.j_2
                dialog.dismiss()
            }
            3 ->{
                val dialog = host as ProductDetailDialog
                dialog.dismiss()
            }
            else -> {
                val button = host as LoginButton
                LoginButton.i(button, data)
                // Returning early means LoginButton clicks never reach trackViewOnClick.
                return
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(data)
    }
}
