/*
 * Handles a retry click for one of two record fragments, chosen by type: it shows loading, calls
 * the view model's dispose and requests the first page again.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe

import android.view.View
import androidx.fragment.app.Fragment

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FragmentClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The type must match the fragment class; a mismatch throws ClassCastException.
                fragment as ChapterSubscribeFragment
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.dispose()
                fragment.arguments?.getString("bookId")?.let {
                    fragment.bookId = it.toInt()
                    fragment.mViewModel.requestChapterSubscribeData(0, fragment.bookId)
                }

            }
            else -> {
                fragment as SubscribeRecordFragment
                fragment.statusHelper.showLoading()
                fragment.viewModel.dispose()
                fragment.viewModel.requestRecords(0)
            }
        }
        // The click is reported to analytics after the reload has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
