package app.ui.search

import app.ui.welfare.adapter.WelfareBannerAdapter
import com.evbetor.app.widget.OnBannerItemListener

/**
 * The item click listener of the welfare page's operation banner: a tap on any operation is handed
 * to the adapter's [WelfareBannerAdapter.onBannerClick]. kind only tells instances apart.
 */
class OperationClickListener(val adapter: WelfareBannerAdapter, val kind: Int) : OnBannerItemListener {
    override fun onItemClick(position: Int, data: Any?) {
        adapter.onBannerClick?.invoke(position)
    }
}
