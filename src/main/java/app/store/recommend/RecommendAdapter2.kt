/*
 * Shows a RecommendSection as an optional header, a first row of cover cells, and then text rows
 * with each book's name and intro, laid out in a grid of spanCount columns. A header exists only
 * when the title is non-empty. That one-row shift (headerIndex) is applied the same way in
 * onBindViewHolder and getBookItem. Clicks on all three row kinds go through BannerClickListener,
 * with code 26 for the header, 28 for covers and 27 for text rows.
 */
package app.store.recommend

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import app.dispatch.DensityUtil
import app.store.ui.BookBindingViewHolder
import app.store.ui.BookCoverViewHolder
import app.store.ui.HeaderViewHolder
import app.views.ViewBindings
import app.cover.CoverHolderFactory as WorkScheduler
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.evbetor.app.widget.BannerClickListener

/**
 * 普通书籍 item
 */
class RecommendAdapter2(
    val recommend: RecommendSection,
    itemListener: ItemListener
) : RecommendBaseAdapter() {

    val itemListener: ItemListener = itemListener

    val spanCount = 3 //每一行的数量
    /**
     * Matches spanCount, so the covers make up one row's worth of cells.
     */
    val firstRowSize = 3 //推荐组合首行的数量

    override val totalCount: Int
        get() = recommend.totalCount

    override fun getMoreAction(): String? =
        recommend.moreAction

    override fun getItemCount(): Int {
        return when {
            // A section with no books is hidden even when it has a title.
            recommend.books.isEmpty() -> 0
            recommend.title.isEmpty() -> recommend.books.size
            else -> recommend.books.size + 1
        }
    }

    // 4: header, 3: cover row, 2: text row
    override fun getItemViewType(position: Int): Int = when {
        position == 0 && recommend.title.isNotEmpty() -> 4
        // Since && binds before ||, covers are positions 1 to 3 with a title and 0 to 2 without
        // one. For example, a title and six books give 0 header, 1 to 3 covers and 4 to 6 text
        // rows.
        position <= firstRowSize && recommend.title.isNotEmpty() || position < firstRowSize -> 3
        else -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Moves positions past the header when the title is non-empty, so position 1 binds
        // books[0].
        val headerIndex = if (recommend.title.isNotEmpty()) 1 else 0
        when (holder) {
            is HeaderViewHolder -> holder.bind(recommend)
            is BookCoverViewHolder -> holder.bind(recommend.books[position - headerIndex])
            is BookBindingViewHolder -> {
                // Text rows set name and intro directly; holders of any other class are left
                // unbound.
                val book = recommend.books[position - headerIndex]
                holder.binding.bookName.text = book.name
                holder.binding.bookDesc.text = book.intro
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(spanCount).apply {
            setPaddingLeft(DensityUtil.dpToPx(20))
            setPaddingRight(DensityUtil.dpToPx(20))
            setPaddingBottom(DensityUtil.dpToPx(20))
            setPaddingTop(DensityUtil.dpToPx(10))
            setHGap(DensityUtil.dpToPx(18))
            setVGap(DensityUtil.dpToPx(10))
            // Besides the 20dp bottom padding, a 10dp bottom margin separates this section from
            // whatever follows.
            setMarginBottom(DensityUtil.dpToPx(10))
            setIgnoreExtra(true)
            setAutoExpand(false)
            setBgColor(Color.WHITE)
            setSpanSizeLookup(RecommendSpanSizeLookup(this@RecommendAdapter2))
        }
    }

    override fun getBookItem(position: Int): BookItem {
        // Same shift as onBindViewHolder; with a title, position 0 gives index -1 and throws.
        val headerIndex = if (recommend.title.isNotEmpty()) 1 else 0
        return recommend.books[position - headerIndex]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Each view type here must be one that getItemViewType returns; any other value throws
        // below.
        return when (viewType) {
            4 -> ViewBindings.createHeader(context, parent).apply {
                binding.moreView.setOnClickListener(BannerClickListener(this@RecommendAdapter2, 26, this@apply))
            }

            3 -> WorkScheduler.createStoreTypeViewHolder(context, parent).apply {
                itemView.setOnClickListener(BannerClickListener(this@RecommendAdapter2, 28, this@apply))
            }

            2 -> DensityUtil.createBookBindingHolder(context, parent).apply {
                itemView.setOnClickListener(BannerClickListener(this@RecommendAdapter2, 27, this@apply))
            }

            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }
}
