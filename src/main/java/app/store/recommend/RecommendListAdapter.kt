/*
 * Shows one recommend section as a single column: an optional title header, one full book item,
 * then the remaining books as name-and-description rows. Each bound book row builds an
 * ExposureEvent, passes it to the inherited exposure listener when one is set and to
 * trackSensorData, then fills its views. Row 0 is the header only when the section has a title,
 * and every book index is shifted by one in that case. Taps go to the ItemListener with the
 * adapter row.
 */
package app.store.recommend

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import app.common.ItemHolderFactory
import app.dispatch.DensityUtil
import app.holder.ViewBindings
import app.store.ui.BookBindingViewHolder
import app.store.ui.BookItemViewHolder
import app.store.ui.HeaderViewHolder
import com.telrezo.app.analytics.ExposureEvent

class RecommendListAdapter(private val recommend: RecommendSection, val itemListener: ItemListener) :
    RecommendBaseAdapter()  {

    /**
     * One column; getItemViewType also uses it as the count of full book items after the header.
     */
    private val spanCount = 1

    override fun getBookItem(position: Int): BookItem {
        return recommend.books[position - if (recommend.title.isNotEmpty()) 1 else 0]
    }

    override val totalCount: Int get() {
        return recommend.totalCount
    }

    override fun getMoreAction(): String {
        return recommend.moreAction
    }

    /**
     * Zero rows for an empty section, so its title header is not shown either.
     */
    override fun getItemCount(): Int {
        if (recommend.books.isEmpty()) return 0
        return if (recommend.title.isEmpty()) recommend.books.size else recommend.books.size + 1
    }

    // 4: header, 1: book item, 2: name and description only
    override fun getItemViewType(position: Int): Int {
        // With a title, row 1 is the full item and rows from 2 on are type 2; without one, only
        // row 0 is a full item.
        return if (position == 0 && recommend.title.isNotEmpty()) {
            4
        } else if (position <= spanCount && recommend.title.isNotEmpty() || position < spanCount) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offset = if (recommend.title.isNotEmpty()) -1 else 0
        when (holder) {
            is HeaderViewHolder -> HeaderViewHolder.bindRecommend(holder, recommend)
            is BookItemViewHolder -> {
                val exposurePos = position + offset
                val book = recommend.books[exposurePos]
                val id = book.id.toString()
                val channelId = sourceId
                // placement is the index within the section when sourceId is 0, and otherwise is
                // offset by startPosition: startPosition 10 and book index 2 give 12.
                val placement =
                    if (channelId == 0) exposurePos else startPosition + exposurePos
                val exposureEvent =
                    ExposureEvent(id, exposurePos, placement, channelId, source, null, null, null)
                // onExposure gets the cover view and onItemExposure the whole row.
                exposureListener?.apply {
                    onExposure(holder.coverView, exposureEvent)
                    onItemExposure(holder.itemView, exposureEvent)
                }
                trackSensorData(exposureEvent)
                holder.bind(book)
            }
            is BookBindingViewHolder -> {
                val book = recommend.books[position + offset]
                val id = book.id.toString()
                val channelId = sourceId
                // Same placement rule as the full item, but here both exposure calls receive the
                // whole row.
                val placement =
                    if (channelId == 0) position + offset else startPosition + position + offset
                val exposureEvent =
                    ExposureEvent(id, position + offset, placement, channelId, source, null, null, null)
                trackSensorData(exposureEvent)
                exposureListener?.apply {
                    onExposure(holder.itemView, exposureEvent)
                    onItemExposure(holder.itemView, exposureEvent)
                }
                val data = recommend.books[position + offset]
                holder.binding.bookName.text = data.name
                holder.binding.bookDesc.text = data.desc
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // No span lookup is set: with one column, every row takes the full width.
        return GridLayoutHelper(spanCount).apply {
            paddingLeft=DensityUtil.dp(20)
            paddingRight=DensityUtil.dp(20)
            paddingBottom=DensityUtil.dp(20)
            paddingTop=DensityUtil.dp(10)
            vGap=DensityUtil.dp(10)
            marginBottom=DensityUtil.dp(10)
            bgColor=Color.WHITE
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> ViewBindings.createHeaderHolder(context, parent).apply {
                binding.actionView.setOnClickListener {
                    itemListener.onMoreClick(this@RecommendListAdapter)
                }
            }
            1 -> ItemHolderFactory.createBookItemHolder(context, parent)
                .apply {
                    itemView.setOnClickListener {
                        // The row passed includes the header; getBookItem undoes the shift.
                        itemListener.onItemClick(this@RecommendListAdapter, bindingAdapterPosition)
                    }
                }
            2 -> DensityUtil.createBookBindingHolder(context, parent).apply {
                itemView.setOnClickListener {
                    itemListener.onItemClick(this@RecommendListAdapter, bindingAdapterPosition)
                }
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=" + viewType)
        }
    }

}
