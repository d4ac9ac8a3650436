/*
 * Shows one recommend section as an optional title header above a three-column grid of book
 * covers. Binding each cover builds an ExposureEvent, hands it to the inherited exposure listener
 * when one is set and to trackSensorData, then binds the book. Row 0 is the header only when the
 * section has a title, so every book index subtracts one in that case. Taps reach the ItemListener
 * with the adapter row.
 */
package app.store.recommend

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import app.cover.CoverHolderFactory
import app.dispatch.DensityUtil
import app.holder.ViewBindings
import app.store.ui.BookCoverViewHolder
import app.store.ui.HeaderViewHolder
import com.telrezo.app.analytics.ExposureEvent

class RecommendTrackedGridAdapter(
    private val recommend: RecommendSection,
    private val itemListener: ItemListener,
) : RecommendBaseAdapter() {

    private val spanCount = 3

    /**
     * Maps a row to a book: with a title, row 1 is books[0].
     */
    override fun getBookItem(position: Int): BookItem {
        return recommend.books[position - if (recommend.title.isNotEmpty()) 1 else 0]
    }

    override val totalCount: Int get() {
        return recommend.totalCount
    }

    override fun getMoreAction(): String {
        return recommend.moreAction
    }

    override fun getItemCount(): Int {
        // An empty section gives no rows at all, title included.
        if (recommend.books.isEmpty()) return 0
        return if (recommend.title.isEmpty()) recommend.books.size else recommend.books.size + 1
    }

    // 4: header, 3: book cover
    override fun getItemViewType(position: Int): Int {
        // Every non-header row is a cover, unlike the grid adapters that start with full book
        // items.
        return if (position == 0 && recommend.title.isNotEmpty()) {
            4
        } else {
            3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Without a title, row 0 is already books[0], so the shift is zero.
        val offset = if (recommend.title.isNotEmpty()) -1 else 0
        when (holder) {
            is HeaderViewHolder -> HeaderViewHolder.bindRecommend(holder, recommend)
            is BookCoverViewHolder -> {
                val exposurePos = position + offset
                val book = recommend.books[exposurePos]
                val id = book.id.toString()
                val channelId = sourceId
                // placement stays the section index when sourceId is 0 and otherwise adds
                // startPosition; startPosition 6 and index 4 give 10.
                val placement =
                    if (channelId == 0) exposurePos else startPosition + exposurePos
                val exposureEvent =
                    ExposureEvent(id, exposurePos, placement, channelId, source, null, null, null)
                // The cover view is the impression target for onExposure; the whole row is given
                // to onItemExposure.
                exposureListener?.apply {
                    onExposure(holder.coverView, exposureEvent)
                    onItemExposure(holder.itemView, exposureEvent)
                }
                trackSensorData(exposureEvent)
                holder.bind(book)
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(spanCount).apply {
            paddingLeft=DensityUtil.dp(20)
            paddingRight=DensityUtil.dp(20)
            paddingBottom=DensityUtil.dp(20)
            paddingTop=DensityUtil.dp(5)
            hGap=DensityUtil.dp(18)//每列间距
            vGap=DensityUtil.dp(14)
            marginBottom=DensityUtil.dp(10)
            setIgnoreExtra(true)//过滤额外view(GONE)
            setAutoExpand(false) //不扩展间隙
            bgColor=Color.WHITE
            // Per-row span sizes come from TrackedSpanLookup over this adapter.
            setSpanSizeLookup(TrackedSpanLookup(this@RecommendTrackedGridAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> ViewBindings.createHeaderHolder(context, parent).apply {
                binding.actionView.setOnClickListener {
                    itemListener.onMoreClick(this@RecommendTrackedGridAdapter)
                }
            }
            3 -> CoverHolderFactory.createBookCoverHolder(context, parent).apply {
                itemView.setOnClickListener {
                    // bindingAdapterPosition counts the header row; getBookItem maps it back to a
                    // book.
                    itemListener.onItemClick(this@RecommendTrackedGridAdapter, bindingAdapterPosition)
                }
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=" + viewType)
        }
    }

}
