/*
 * Handles clicks on the reward code screen: type 0 goes back, and any other type checks the typed
 * code. A code of valid length shows the loading dialog and is pushed into the view model's
 * codeSubject, which RewardCodeViewModel.attach redeems.
 */
package dmw.xsdq.app.ui.rewardcode

import android.view.View
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R

class RewardCodeClickListener(
  val fragment: RewardCodeFragment,
  val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                fragment.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                val str = fragment.mEditText.text.toString()
                // Untrimmed length, both ends inclusive: 5 characters shows the error toast, 6 and
                // 64 are sent, 65 is refused.
                if (str.length in 6..64) {
                    fragment.mLoadingDialog.show()
                    this.fragment.viewModel.value.codeSubject.onNext(str)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    AppUtil.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.error_text_reward_code)
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }
    }
}
