/*
 * One listener class serves three buttons, chosen by kind. Kind 0 closes the feedback fragment's
 * activity, and kind 1 validates and submits the feedback. Any other value calls onBackPressed on
 * a SubmitBoxingActivity target. Each branch also reports the click through
 * SensorsDataAutoTrackHelper.
 */
package app.ui.setting.feedback.submit

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbetor.app.util.AppUtil
import app.R
import io.reactivex.Completable

class SubmitClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The target must match the kind; a wrong pairing throws ClassCastException.
                val fragment = this.target as SubmitFeedBackFragment
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val fragment2 = this.target as SubmitFeedBackFragment
                // Submission is refused only when the trimmed text is empty and no image is
                // attached; either one alone is enough to submit.
                if (fragment2.binding.feedBackInput.text.toString().trim().isEmpty()
                    && fragment2.imageCount == 0
                ) {
                    AppUtil.showToast(fragment2.requireContext(), fragment2.getString(R.string.error_report_empty_hint))
                } else {
                    fragment2.mLoadingDialog.show()
                    // The loading dialog is shown first. PostFeedTask then runs on the io
                    // scheduler, and its disposable goes into the fragment's disposables.
                    val disposable = Completable.fromAction(PostFeedTask(fragment2))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
                    fragment2.disposables.add(disposable)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                (target as SubmitBoxingActivity).onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
