package misc

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dmw.xsdq.app.ui.setting.feedback.submit.boxing.BoxingPreViewActivity

/**
 * The image preview's click listener: [type] 0 is the toolbar's back arrow, which goes back as
 * the back key does (returning the selection marked as a back press); 1 is the OK button, which
 * returns the selection as confirmed.
 */
class BackClickListener(val activity: BoxingPreViewActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> activity.onBackPressed()
            else -> activity.finishWithSelection(false)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
