/*
 * Handles two fragment events. A load-more request publishes the adapter's current item count to
 * the presenter's loadMoreSubject, and a recommend_search menu click opens search.
 */
package app.ui.boutique

import android.view.MenuItem
import androidx.appcompat.widget.j3_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R
import app.ui.search.SearchActivity

class BoutiqueListener(
    private val fragment: BoutiqueFragment
) : BaseQuickAdapter.RequestLoadMoreListener,
    j3_2 {

    override fun onLoadMoreRequested() {
        // fragment.presenter and fragment.adapter must both be set before load-more fires, or !!
        // throws.
        val presenter = fragment.presenter!!
        val adapter = fragment.adapter!!
        presenter.loadMoreSubject.onNext(adapter.data.size)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.recommend_search -> SearchActivity.start(fragment.requireContext())
        }
        // Every menu click is tracked and reported as handled, whatever its id.
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }
}
