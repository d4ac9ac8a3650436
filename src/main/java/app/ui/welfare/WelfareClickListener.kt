/*
 * Handles welfare clicks by kind and casts listener to the type that kind expects. Kind 0 goes
 * back, kind 1 reloads everything behind a loading view, and other kinds dismiss a j_2. A listener
 * of another type throws ClassCastException.
 */
package app.ui.welfare

import android.view.View
import com.facebook.login.j_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WelfareClickListener(
    val listener: View.OnCreateContextMenuListener,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (listener as WelfareFragment).activity?.onBackPressed()
            }
            1 -> {
                (listener as WelfareFragment).apply {
                    mStateHelper.showLoading()
                    welfareViewModel.apply {
                        // This runs before loadWelfare, which adds new subscriptions to the add
                        // subjects on every call.
                        clearDisposables()
                        loadWelfare()
                    }
                }
            }
            else -> {
                (listener as j_2).dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
