/*
 * Shows one recommend section as an optional header plus a single row holding a horizontal
 * RecyclerView of its books. While attached, the adapter borrows the outer RecyclerView's view
 * pool and hands it to the inner list it creates. It keeps the created row holder in
 * freeBookHolder, exposed as holder, and gives it a TopicScrollListener built from this adapter.
 * Each bind of the row installs a fresh BookListAdapter, copies the holder's exposure settings
 * onto it and loads the section's books.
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
import app.store.ui.BookListAdapter
import app.store.ui.BookTopicViewHolder
import app.store.ui.HeaderViewHolder
import app.ui.payment.SpacingDecoration
import views.ViewBindings

class FreeBookAdapter(val recommend: RecommendSection, val itemListener: ItemListener) : RecommendBaseAdapter() {

    /**
     * Set from the outer RecyclerView on the first attach and cleared on detach. An inner list
     * created while this is null does not share the outer pool.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Holds the most recently created list-row holder; each type-8 creation overwrites it.
     */
    var freeBookHolder: BookTopicViewHolder? = null

    /** The section shown (its books), as the row's click handler reads it. */
    val bookData: RecommendSection
        get() = recommend

    /** The row's list holder (the same as [freeBookHolder]). */
    val holder: BookTopicViewHolder?
        get() = freeBookHolder

    override fun getItemViewType(position: Int) =
        if (position == 0 && recommend.title.isNotEmpty()) 4 else 8

    // One row for the header (when titled) and one for the horizontal book list
    override fun getItemCount(): Int {
        // Books are not rows of their own, so a titled section of 30 books still has 2 rows, and a
        // section with no books has none.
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
        // Truncated to whole pixels. At 3x density this is 30px, giving 60px top and bottom
        // padding and no side padding.
        val verticalGap = DensityUtil.dpToPx(10f).toInt()
        it.setBgColor(Color.WHITE)
        it.setPadding(0, verticalGap * 2, 0, verticalGap * 2)
        it.setMarginBottom(DensityUtil.dpToPx(16f).toInt())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> {
                val holder = ViewBindings.createHeaderViewHolder(context, parent)
                // Code 2 is passed for header more-clicks; the list row gets no click listener
                // here.
                holder.binding.moreView.setOnClickListener(DispatchingClickListener(this, 2, holder))
                holder
            }
            8 -> {
                RecyclerView(context, null).apply {
                    setRecycledViewPool(this@FreeBookAdapter.recycledViewPool)
                    layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                }.let {
                    // The holder receives the base adapter's listener, sourceId, offset and
                    // sourceType as they are at creation. Later reassignments of those fields do
                    // not reach an existing holder.
                    val holder = BookTopicViewHolder(it, listener, sourceId, offset, sourceType)
                    freeBookHolder = holder

                    val topicScrollListener = TopicScrollListener(this, context)
                    holder.scrollListener = topicScrollListener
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
                val paddingRight = DensityUtil.dpToPx(16f).toInt()
                // Sets a 16dp right padding and zeroes the other sides on every bind, replacing
                // any padding the header layout had.
                holder.itemView.setPadding(0, 0, paddingRight, 0)
            }
            is BookTopicViewHolder -> {
                val books = recommend.books
                // A new adapter is created on each bind and replaces the inner list's previous
                // one.
                val freeAdapter = BookListAdapter(R.layout.xsdq_store_item_channel_free_book)
                holder.adapter = freeAdapter
                holder.recyclerView.adapter = freeAdapter
                // The holder's spacing, topicName, padding and listener become the inner adapter's
                // sourceType, pageName, positionOffset and exposureListener.
                holder.adapter?.sourceType = holder.spacing
                holder.adapter?.pageName = holder.topicName
                holder.adapter?.positionOffset = holder.padding
                holder.adapter?.exposureListener = holder.listener

                // Added only when none is present, because the inner list is reused across binds
                // and each addItemDecoration would stack another spacing.
                if (holder.recyclerView.itemDecorationCount == 0) {
                    holder.recyclerView.addItemDecoration(SpacingDecoration(books, 2))
                }
                holder.adapter?.setNewData(books)
            }
        }
    }

    override fun getMoreAction(): String = recommend.moreAction

    /**
     * Indexes books directly with the given position, with no header shift.
     */
    override fun getBookItem(position: Int): BookItem = recommend.books[position]

    override val totalCount: Int get() = recommend.totalCount
}
