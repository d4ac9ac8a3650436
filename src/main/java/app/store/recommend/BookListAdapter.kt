/*
 * Presents a titled book list as a header row followed by book rows in a three-span grid,
 * alternating three list-style items with three cover items. getItemViewType picks the row kind,
 * onCreateViewHolder builds the matching holder and attaches its click listener, and
 * onBindViewHolder reports an exposure event before filling the row. Book rows sit one position
 * after the header, so position p shows books[p - 1] both when binding and in getBookItem.
 */
package app.store.recommend

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.BookItem
import app.dispatch.DensityUtil
import holderfactory.ListHolderFactory as AppUtils
import app.store.ui.BookCoverViewHolder
import app.store.ui.BookItemViewHolder
import app.store.ui.HeaderViewHolder
import app.views.ViewBindings
import app.cover.CoverHolderFactory as WorkScheduler
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.evbetor.app.widget.BannerClickListener
import com.telrezo.app.analytics.ExposureEvent
import app.ui.bookstore.BookStoreFragment
import java.util.ArrayList

/**
 * 普通书籍 item
 */
class BookListAdapter(title: String, books: ArrayList<BookItem>, itemListener: BookStoreFragment) : RecommendBaseAdapter() {

    val title: String = title
    /**
     * Holds the list passed in, not a copy; getItemCount and binding read it live.
     */
    val books: ArrayList<BookItem> = books
    /**
     * Read by DispatchingClickListener types 0 and 1 when a list-item or cover row is clicked.
     */
    val itemListener: BookStoreFragment = itemListener

    override fun getItemCount(): Int {
        // An empty list hides the whole section, header included; otherwise one extra row is
        // counted for the header.
        return if (books.isEmpty()) 0 else books.size + 1
    }

    // 4: header, then blocks of six: three list items (1) followed by three covers (3)
    override fun getItemViewType(position: Int): Int {
        when {
            position == 0 -> {
                return 4
            }
            else -> {
                // Rows after the header repeat in blocks of six: position 5 gives (5 - 1) % 6 = 4,
                // a cover (3), and position 8 gives 7 % 6 = 1, a list item (1).
                val index = (position - 1) % 6
                return if (index < 3) 1 else 3
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is HeaderViewHolder -> holder.bind(null, title)
            else -> {
                if (holder is BookCoverViewHolder) {
                    val index = position - 1
                    val book = books[index]
                    // The third argument is index when sourceId is 0, otherwise offset + index;
                    // for example, offset 20 and index 2 give 22.
                    val exposureEvent = ExposureEvent(book.id.toString(), index,
                        if (sourceId == 0 ) index else offset + index, sourceId, source, null, null, null)

                    trackSensorData(exposureEvent)

                    // Reading listener once into a local lets a single null check cover both
                    // callback calls.
                    val exposureListener = listener
                    if (exposureListener != null) {
                        exposureListener.onBindCover(holder.coverView, exposureEvent)
                        exposureListener.onBindItem(holder.itemView, exposureEvent)
                    }

                    holder.bind(book)
                } else if (holder is BookItemViewHolder) {
                    // Same exposure, callback and bind steps as the cover branch; only the holder
                    // class differs.
                    val index = position - 1
                    val book = books[index]
                    val exposureEvent = ExposureEvent(book.id.toString(), index,
                        if (sourceId == 0 ) index else offset + index, sourceId, source, null, null, null)

                    trackSensorData(exposureEvent)

                    val exposureListener = listener
                    if (exposureListener != null) {
                        exposureListener.onBindCover(holder.coverView, exposureEvent)
                        exposureListener.onBindItem(holder.itemView, exposureEvent)
                    }

                    holder.bind(book)
                }
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Three spans per row; padding and gaps are given in dp and converted to pixels by
        // DensityUtil.
        return GridLayoutHelper(3).apply {
            setPaddingLeft(DensityUtil.dpToPx(20))
            setPaddingRight(DensityUtil.dpToPx(20))
            setPaddingBottom(DensityUtil.dpToPx(20))
            setPaddingTop(DensityUtil.dpToPx(10))
            setVGap(DensityUtil.dpToPx(10))
            setHGap(DensityUtil.dpToPx(18))
            setIgnoreExtra(true)
            setAutoExpand(false)
            setBgColor(Color.WHITE)
            setSpanSizeLookup(GridSpanSizeLookup(this@BookListAdapter))
            setBgColor(Color.WHITE)
        }
    }

    override fun getBookItem(position: Int): BookItem {
        // Positions count the header as 0, so this holds only for book rows; position 0 would
        // index -1 and throw.
        return books[position - 1]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  {
        val context = parent.context
        return when (viewType) {
            // The header's more button uses BannerClickListener with code 29, while the book rows
            // use DispatchingClickListener.
            4 -> ViewBindings.createHeader(context, parent).apply {
                binding.moreView.setOnClickListener(BannerClickListener(this@BookListAdapter, 29, this@apply))
            }

            1 -> {
                val bookItemViewHolder = AppUtils.DETAIL_BINDING(context, parent)
                bookItemViewHolder.apply {
                    // Type 0 makes DispatchingClickListener cast this holder to BookItemViewHolder
                    // and report a BOOK click.
                    itemView.setOnClickListener(DispatchingClickListener(this@BookListAdapter, 0, this@apply))
                }
            }

            3 -> {
                val bookCoverViewHolder = WorkScheduler.createStoreTypeViewHolder(context, parent)
                bookCoverViewHolder.apply {
                    // Type 1 makes the listener cast this holder to BookCoverViewHolder, so the
                    // type must agree with the holder's class or the click throws.
                    itemView.setOnClickListener(DispatchingClickListener(this@BookListAdapter, 1, this@apply))
                }
            }

            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }
}
