/*
 * Shows one recommend section as an optional header plus a single row holding a horizontal
 * RecyclerView of its books. While attached, the adapter takes the outer RecyclerView's view pool
 * and gives it to each inner list it creates. The list row's holder gets a BookListListener built
 * from this adapter and that holder. Each bind installs a new RecordAdapter loaded with the
 * section's books.
 */
package app.store.recommend

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import app.R
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import app.dispatch.DensityUtil
import app.store.ui.HeaderViewHolder
import app.store.ui.HorizontalBookListViewHolder
import dmw.xsdq.app.ui.accountcenter.record.subscribe.RecordAdapter
import views.ViewBindings

class ScrollBookAdapter(val recommend: RecommendSection, val itemListener: ItemListener) : RecommendBaseAdapter() {

    /**
     * Set from the outer RecyclerView on the first attach and cleared on detach. An inner list
     * created while this is null does not share the outer pool.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    /** Told of the clicks in this section's rows (the same as [itemListener]). */
    val eventListener: ItemListener
        get() = itemListener

    override fun getItemViewType(position: Int) =
            if (position == 0 && recommend.title.isNotEmpty()) 4 else 8

    // One row for the header (when titled) and one for the horizontal book list
    override fun getItemCount(): Int {
        // A titled section with any books has 2 rows; a section with no books hides its header
        // too.
        return if (recommend.books.isEmpty()) 0 else if (recommend.title.isNotEmpty()) 2 else 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps the first pool if the adapter is attached again before any detach.
        if (recycledViewPool == null) {
            recycledViewPool = recyclerView.recycledViewPool
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recycledViewPool = null
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper().also {
        val verticalGap = DensityUtil.dpToPx(10f).toInt()
        // Twice the vertical gap. At 3x density that is 30px and 60px, so the padding is 60px on
        // the sides and bottom and 30px on top, with a 30px bottom margin.
        val horizontalGap = verticalGap * 2
        it.setBgColor(Color.WHITE)
        it.setPadding(horizontalGap, verticalGap, horizontalGap, horizontalGap)
        it.setMarginBottom(verticalGap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> {
                val holder = ViewBindings.createHeaderViewHolder(context, parent)
                // Code 3 is passed for header more-clicks; the list row itself gets no click
                // listener here.
                holder.binding.moreView.setOnClickListener(DispatchingClickListener(this, 3, holder))
                holder
            }

            8 -> {
                RecyclerView(context, null).apply {
                    setRecycledViewPool(this@ScrollBookAdapter.recycledViewPool)
                    layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                }.let {
                    val holder = HorizontalBookListViewHolder(it)
                    // The listener is given both this adapter and the holder it serves.
                    val bookListListener = BookListListener(this, holder)
                    holder.listener = bookListListener
                    holder
                }
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                HeaderViewHolder.bind(holder, recommend)
            }
            is HorizontalBookListViewHolder -> {
                val books = recommend.books
                // Each bind builds a new RecordAdapter for the scroll-list item layout and
                // replaces the inner list's old adapter before the books are loaded.
                val linkedAdapter = RecordAdapter(R.layout.xsdq_store_type_scroll_list, 2)
                holder.recyclerView.adapter = linkedAdapter
                linkedAdapter.setNewData(books)
            }
        }
    }

    override fun getMoreAction(): String = recommend.moreAction

    /**
     * Uses the position as a book index with no header shift.
     */
    override fun getBookItem(position: Int): BookItem = recommend.books[position]

    /**
     * Read from the section's own count rather than counted from books.
     */
    override val totalCount: Int get() = recommend.totalCount
}
