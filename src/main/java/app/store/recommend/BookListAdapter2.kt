/*
 * Shows one recommend section as a single-column list: a header row when the section has a title,
 * then one row per book. getItemCount, getItemViewType, onBindViewHolder and getBookItem all apply
 * the same title rule for the extra row. Binding a book row also reports it. An ExposureEvent is
 * built from the book and the base adapter's sourceId, offset and sourceType. It goes to the
 * optional listener for the cover and the whole row, then to trackSensorData, before the row is
 * filled.
 */
package app.store.recommend

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import app.dispatch.DensityUtil
import holderfactory.ListHolderFactory as AppUtils
import app.store.ui.BookItemViewHolder
import app.store.ui.HeaderViewHolder
import com.telrezo.app.analytics.ExposureEvent
import views.ViewBindings

class BookListAdapter2(val recommend: RecommendSection, val itemListener: ItemListener) : RecommendBaseAdapter() {

    /**
     * Every row after the optional header is type 1; with no title, position 0 is a book row too.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0 && recommend.title.isNotEmpty()) 4 else 1

    override fun getItemCount(): Int {
        return if (recommend.books.isEmpty()) {
            0
        } else if (recommend.title.isEmpty()) {
            recommend.books.size
        } else {
            recommend.books.size + 1
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // One span, so each book row takes the full width between the 20dp side paddings.
        return GridLayoutHelper(1)
            .also {
                it.setPaddingLeft(DensityUtil.dpToPxInt(20))
                it.setPaddingRight(DensityUtil.dpToPxInt(20))
                it.setPaddingBottom(DensityUtil.dpToPxInt(20))
                it.setPaddingTop(DensityUtil.dpToPxInt(10))
                it.setVGap(DensityUtil.dpToPxInt(10))
                it.setMarginBottom(DensityUtil.dpToPxInt(10))
                it.setBgColor(Color.WHITE)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> {
                val holder: HeaderViewHolder = ViewBindings.createHeaderViewHolder(context, parent)
                // Code 4 is passed for header more-clicks and 5 for book-row clicks.
                holder.binding.moreView.setOnClickListener(DispatchingClickListener(this, 4, holder))
                holder
            }

            1 -> {
                val holder: BookItemViewHolder = AppUtils.createStoreTypeListHolder(context, parent)
                holder.itemView.setOnClickListener(DispatchingClickListener(this, 5, holder))
                holder
            }

            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Shift adapter positions back by one when a header row is shown
        val offset1 = if (recommend.title.isNotEmpty()) -1 else 0
        when (holder) {
            is HeaderViewHolder -> {
                HeaderViewHolder.bind(holder, recommend)
            }
            is BookItemViewHolder -> {
                val books = recommend.books
                val innerPosition: Int = position + offset1
                // The book id goes into the event as a string.
                val bookId: String = books[innerPosition].id.toString()
                // With sourceId 0 the event uses the book's index within this section; otherwise
                // it adds the base offset. For example, offset 10, a titled section and position 3
                // give innerPosition 2 and an exposure position of 12.
                val exposureItemPosition = if (sourceId == 0) innerPosition else offset + position + offset1
                val exposureItemEvent = ExposureEvent(
                    bookId,
                    innerPosition,
                    exposureItemPosition,
                    sourceId,
                    sourceType,
                    null,
                    null,
                    null
                )
                // With no listener, cover and row exposure are not reported, but trackSensorData
                // below still runs. Every bind, including a rebind after scrolling back, builds
                // and reports a fresh event.
                listener?.let {
                    it.onCoverExposed(holder.coverView, exposureItemEvent)
                    it.onItemExposed(holder.itemView, exposureItemEvent)
                }
                trackSensorData(exposureItemEvent)
                // Filled after reporting, from the same index the event used.
                holder.bind(recommend.books[innerPosition])
            }
        }
    }

    override fun getMoreAction(): String = recommend.moreAction

    /**
     * Same header shift as onBindViewHolder: in a titled section, position 1 returns books[0].
     */
    override fun getBookItem(position: Int): BookItem {
        val offset = if (recommend.title.isNotEmpty()) 1 else 0
        return recommend.books[position - offset]
    }

    override val totalCount: Int get() = recommend.totalCount
}
