/*
 * Shows a list of operations as a single banner row on a vlayout DelegateAdapter page. Operations
 * go into [operations], or into the same list through [banners]. The row exists only while that
 * list is non-empty. Binding hands the whole list to the banner view found in the inflated layout,
 * and that view's item taps go to an OperationClickListener built with this adapter.
 */
package app.ui.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import app.R
import app.ui.accountcenter.BannerItem
import app.ui.search.OperationClickListener
import com.elritix.domain.model.ActOperation

class WelfareBannerAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing in this class calls a notify method when this list changes.
     */
    val operations: ArrayList<ActOperation> = ArrayList()
    var helper: com.google.zxing.oned.h_2? = null

    /** The operations shown, as the welfare page fills them; the same list as [operations]. */
    val banners: ArrayList<ActOperation>
        get() = operations

    /** Called with the position of the operation tapped. */
    var onBannerClick: ((Int) -> Unit)? = null

    /**
     * Every operation goes into one banner row, so 3 operations still give a count of 1, and an
     * empty list gives 0 and removes the row.
     */
    override fun getItemCount(): Int = if (operations.isEmpty()) {
        0
    } else {
        1 // 只显示1
    }
    override fun getItemViewType(position: Int): Int = TYPE_ADV

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BannerViewHolder).banner.setData(operations.map {
            BannerItem(
                it,
                1
            )
        })
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = SingleLayoutHelper()
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.xsdq_welfare_act_list,
            parent,
            false
        )
        val bannerViewHolder = BannerViewHolder(view)
        bannerViewHolder.banner =
            view.findViewById(R.id.account_act_operation_banner)
        bannerViewHolder.banner
            .setOnItemClickListener(OperationClickListener(this, 2))
        return bannerViewHolder
    }

    private companion object {
        const val TYPE_ADV = 1
    }
}
