/*
 * Handles UserActionDialog's clicks by index. Index 0 dismisses the dialog and then calls the
 * optional listener in c. Any other index calls d without dismissing, so d must hold a w_2.
 */
package app.view.manager

import android.view.View
import com.qiyukf.unicorn.ui.viewholder.w_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogClickListener2(
    val owner: UserActionDialog,
    val index: Int
) : View.OnClickListener {
    override fun onClick(data: View?) {
        when (index) {
            0 -> {
                owner.dismiss()
                (owner.c as w_2?)?.onClick(data)
            }
            1 -> {
                (owner.d as w_2).onClick(data)
            }
            else -> {
                (owner.d as w_2).onClick(data)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(data)
    }
}
