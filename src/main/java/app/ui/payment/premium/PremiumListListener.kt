/*
 * Handles user actions on PremiumListFragment's list by reading and driving its view model,
 * adapter and loadOffset. Load-more picks the current or old list by loadOffset, and item-child
 * clicks route the tapped premium's link.
 */
package app.ui.payment.premium

import android.view.View
import androidx.swiperefreshlayout.widget.i_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.appevents.g
import model.Premium
import app.navigation.UrlRouter

class PremiumListListener(private val fragment: PremiumListFragment) : i_2, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {

    override fun a() {
        if (!fragment.mViewModel.loading)
            fragment.mViewModel.requestOldPremiumList(0)
        else fragment.mViewModel.requestPremiumList(0)

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!UrlRouter().routeUrl(fragment.requireContext(), (fragment.adapter.getItem(position)as Premium).link,"")) {
            // Fallback when the router does not handle the link
            g.F(fragment.requireContext())
        }
    }

    override fun onLoadMoreRequested() {
        // A loadOffset of -1 pages the current list, using the count already shown as the offset
        // (20 items shown asks from 20); any other value is the next old-list offset.
        if (fragment.loadOffset == -1)
            fragment.mViewModel.requestPremiumList(fragment.adapter.data.size)
        else
            fragment.mViewModel.requestOldPremiumList(fragment.loadOffset)
    }
}
