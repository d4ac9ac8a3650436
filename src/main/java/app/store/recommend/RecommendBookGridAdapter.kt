/*
 * Shows one recommendation section as a three-column grid: an optional title row, then books drawn
 * as cover cells or list cells depending on their position and headerCount. When the section title
 * is non-empty, adapter position 0 is the title and every book sits one position later, so
 * getItemCount, getBookItem and onBindViewHolder all shift by one in that case. Binding a book
 * builds an ExposureEvent, passes it to the inherited listener when one is set, and appends it to
 * the inherited sensorDataList. Clicks are forwarded to itemListener with the holder's adapter
 * position at click time.
 */
package app.store.recommend

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.telrezo.app.analytics.ExposureEvent
import app.bookstore.model.BookItem
import app.bookstore.model.StoreRecommend
import app.dispatch.DensityUtil
import app.store.ui.BookCoverViewHolder
import app.store.ui.BookItemViewHolder
import app.store.ui.HeaderViewHolder

/**
 * headerCount is the number of leading books drawn as cover cells, counted after the title row
 * when there is one.
 */
class RecommendBookGridAdapter(
    private val headerCount: Int,
    private val recommend: StoreRecommend,
    private val itemListener: ItemListener
) : RecommendBaseAdapter() {
    /**
     * Column count for the GridLayoutHelper built in onCreateLayoutHelper.
     */
    private val spanCount = 3

    override fun getBookItem(position: Int): BookItem {
        // The title occupies position 0, so a title shifts every book down by one: with a title,
        // position 1 returns books[0]. Callers must not pass the title's own position, which would
        // give index -1.
        val offset = if (recommend.title.isNotEmpty()) 1 else 0
        return recommend.books[position - offset]
    }

    override fun getMoreAction(): String = recommend.moreAction

    override val totalCount: Int
        get() = recommend.total

    override fun getItemCount(): Int {
        // An empty book list hides the whole section, title included. Example: 5 books with a
        // title gives 6 items, and 5 books without a title gives 5.
        return if (recommend.books.isEmpty()) {
            0
        } else if (recommend.title.isEmpty()) {
            recommend.books.size
        } else {
            recommend.books.size + 1
        }
    }

    // 4: 标题栏, 3: 封面样式, 1: 列表样式
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && recommend.title.isNotEmpty()) {
            4
        } else if ((position <= headerCount && recommend.title.isNotEmpty()) || position < headerCount) {
            3
        } else {
            1
        }
    }

    /**
     * Padding and gaps are converted from dp; cell spans come from BookSpanSizeLookup, which is
     * given this adapter.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = GridLayoutHelper(spanCount)
        layoutHelper.setPaddingLeft(DensityUtil.dp(20))
        layoutHelper.setPaddingRight(DensityUtil.dp(20))
        layoutHelper.setPaddingBottom(DensityUtil.dp(20))
        layoutHelper.setPaddingTop(DensityUtil.dp(10))
        layoutHelper.setHGap(DensityUtil.dp(18))
        layoutHelper.setVGap(DensityUtil.dp(10))
        layoutHelper.setMarginBottom(DensityUtil.dp(10))
        layoutHelper.setIgnoreExtra(true)
        layoutHelper.setAutoExpand(false)
        layoutHelper.setBgColor(Color.WHITE)
        layoutHelper.setSpanSizeLookup(BookSpanSizeLookup(this))
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        // Each case must match a type returned by getItemViewType; any other type throws. Title
        // actions and list cells report onHeaderClicked, while cover cells report
        // onMoreItemClicked.
        val viewHolder = when (viewType) {
            4 -> HeaderViewHolder.create(context, parent).apply {
                binding.actionView.setOnClickListener(Listener(this))
            }
            3 -> {
                BookCoverViewHolder.create(context, parent).apply {
                    itemView.setOnClickListener(ItemClickListener(this))
                }
            }

            1 -> {
                BookItemViewHolder.create(context, parent).apply {
                    itemView.setOnClickListener(Listener(this))
                }
            }

            else -> {
                throw IllegalArgumentException("数据类型错误: viewType=" + viewType)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The same title shift as in getBookItem, written as a negative offset that is added to
        // the position.
        val offset = if (recommend.title.isNotEmpty()) -1 else 0
        when (holder) {
            is HeaderViewHolder -> holder.bind(recommend)
            is BookCoverViewHolder -> {
                val book = recommend.books[position + offset]
                // The second argument is the book's index within the section. The third adds the
                // inherited offset only when sourceId is non-zero. Example: with a title, position
                // 3, sourceId 5 and offset 10 give index 2 and 12; with sourceId 0 both are 2.
                val event = ExposureEvent(
                    book.id.toString(),
                    position + offset,
                    if (sourceId == 0) position + offset else position + offset + this.offset,
                    sourceId,
                    source,
                    null,
                    null,
                    null
                )
                // With no listener set, the callbacks are skipped, but the event is still recorded
                // below.
                listener?.run {
                    onCoverExposed(holder.coverView, event)
                    onItemExposed(holder.itemView, event)
                }
                // The event is appended on every bind, so a book that is bound again after
                // scrolling adds another entry.
                trackSensorData(event)
                holder.bind(book)
            }

            is BookItemViewHolder -> {
                val book = recommend.books[position + offset]
                val event = ExposureEvent(
                    book.id.toString(),
                    position + offset,
                    if (sourceId == 0) position + offset else position + offset + this.offset,
                    sourceId,
                    source,
                    null,
                    null,
                    null
                )
                listener?.run {
                    onCoverExposed(holder.coverView, event)
                    onItemExposed(holder.itemView, event)
                }
                trackSensorData(event)
                holder.bind(book)
            }
        }
    }

    private inner class Listener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {
        /**
         * bindingAdapterPosition is read when the click happens, so it counts the title row and
         * reflects any changes made after binding.
         */
        override fun onClick(v: View) = itemListener.onHeaderClicked(viewHolder.bindingAdapterPosition, v)
    }

    private inner class ItemClickListener(private val viewHolder: RecyclerView.ViewHolder) : View.OnClickListener {
        override fun onClick(v: View) = itemListener.onMoreItemClicked(viewHolder.bindingAdapterPosition, v)
    }
}
