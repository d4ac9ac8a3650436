/*
 * Shows a section of topic banners in a two-column grid, optionally preceded by a title row. Item
 * count, view type and binding all treat position 0 as the title when the title is non-empty, and
 * in that case they shift banner indices down by one. Title action clicks report onHeaderClicked
 * and banner clicks report onMoreItemClicked, both with the adapter position read at click time.
 */
package app.store.recommend

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import app.R
import app.bookstore.model.StoreRecommend
import app.dispatch.DensityUtil
import app.store.ui.HeaderViewHolder
import app.store.ui.StoreBannerViewHolder

class RecommendGridAdapter2(
    private val recommend: StoreRecommend,
    private val itemListener: ItemListener
) : RecommendBaseAdapter() {
    /**
     * Column count for the GridLayoutHelper; RecommendSpanSizeLookup decides how many columns each
     * cell takes.
     */
    private val spanCount = 2

    override fun getMoreAction(): String = recommend.moreAction

    override val totalCount: Int
        get() = recommend.total

    /**
     * The position is used directly as a banner index, without the one-row title shift that
     * onBindViewHolder applies.
     */
    override fun getTopicItem(position: Int) = recommend.banners[position].id

    override fun getItemCount(): Int {
        // No banners means no items, even if there is a title. Example: 4 banners with a title
        // gives 5 items.
        return if (recommend.banners.isEmpty()) {
            0
        } else if (recommend.title.isNotEmpty()) {
            recommend.banners.size + 1
        } else {
            recommend.banners.size
        }
    }

    // 4: 标题栏, 21: 专题横幅
    override fun getItemViewType(position: Int): Int {
        // Every position other than a title at position 0 is a banner cell.
        return if (position == 0 && recommend.title.isNotEmpty()) {
            4
        } else {
            21
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = GridLayoutHelper(spanCount)
        layoutHelper.setPaddingLeft(DensityUtil.dp(20))
        layoutHelper.setPaddingRight(DensityUtil.dp(20))
        layoutHelper.setPaddingBottom(DensityUtil.dp(20))
        layoutHelper.setPaddingTop(DensityUtil.dp(10))
        layoutHelper.setMarginBottom(DensityUtil.dp(10))
        layoutHelper.setVGap(DensityUtil.dp(10))
        layoutHelper.setHGap(DensityUtil.dp(18))
        layoutHelper.setIgnoreExtra(true)
        layoutHelper.setAutoExpand(false)
        layoutHelper.setBgColor(Color.WHITE)
        layoutHelper.setSpanSizeLookup(RecommendSpanSizeLookup(this))
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        // Only types 4 and 21 are produced by getItemViewType; any other type throws.
        val viewHolder = when (viewType) {
            4 -> HeaderViewHolder.create(context, parent).apply {
                binding.actionView.setOnClickListener(Listener(this))
            }
            21 -> StoreBannerViewHolder.create(context, parent).apply {
                itemView.setOnClickListener(ItemClickListener(this))
            }

            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a title, position 1 binds banners[0]; without one, position 0 does.
        when (holder) {
            is HeaderViewHolder -> holder.bind(recommend)
            is StoreBannerViewHolder -> holder.bind(recommend.banners[if (recommend.title.isNotEmpty()) position - 1 else position])
        }
    }

    private inner class Listener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {
        /**
         * Reports the title row's click-time adapter position, normally 0.
         */
        override fun onClick(v: View) = itemListener.onHeaderClicked(viewHolder.bindingAdapterPosition, v)
    }

    private inner class ItemClickListener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {
        /**
         * The position passed here counts the title row, so it is one higher than the banner index
         * when a title is shown.
         */
        override fun onClick(v: View) = itemListener.onMoreItemClicked(viewHolder.bindingAdapterPosition, v)
    }
}
