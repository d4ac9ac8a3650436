/*
 * Handles taps on a search history keyword. With index 0 the keyword at the given position is
 * deleted: a DataTaskRunnable with code 3 is handed to d_2 on the io scheduler, and the list that
 * is shown is updated at once. With any other index the keyword is sent to the hosting
 * SearchActivity as a setKeyword event.
 */
package app.ui.search

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.DataTaskRunnable
import io.reactivex.internal.operators.completable.d_2
import io.reactivex.schedulers.Schedulers

class KeywordClickListener(
    fragment: SearchHintFragment,
    keywords: List<String>,
    position: Int,
    index: Int
) : View.OnClickListener {
    val fragment: SearchHintFragment
    val keywords: List<String>
    val index: Int
    val position: Int
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // position must be a valid index into keywords, here and in the other branch.
                d_2(
                        DataTaskRunnable(fragment.state!!, 3, keywords[position]), 1)
                    .h(Schedulers.io())
                    .f()
                // the shown history drops the keyword too (it is loaded once per resume)
                fragment.state!!.keywordsSubject.onNext(keywords.filterIndexed { i, _ -> i != position })
            }
            else -> {
                // If the fragment is not hosted by a SearchActivity, the tap does nothing apart
                // from the tracking call.
                if (fragment.activity != null && fragment.activity is SearchActivity) {
                    val activity: SearchActivity = fragment.activity as SearchActivity
                    activity.onHistoryEvent(
                        SearchActivity.HistoryEvent.EVENT.setKeyword(keywords[position]))
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    init {
        this.fragment = fragment
        this.keywords = keywords
        this.index = index
        this.position = position
    }
}
