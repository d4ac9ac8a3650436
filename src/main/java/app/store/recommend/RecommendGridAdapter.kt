/*
 * Shows one recommend section as an optional title header followed by its books on a three-column
 * grid. getItemCount and getItemViewType share one row scheme: row 0 is the header only when the
 * section has a title, so every book lookup subtracts one in that case. The first headerCount
 * books become book item rows and the rest become cover tiles. Taps on the header and on books go
 * to the ItemListener with this adapter and the row's adapter position.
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
import app.cover.CoverHolderFactory
import app.dispatch.DensityUtil
import app.holder.ViewBindings
import app.store.ui.BookCoverViewHolder
import app.store.ui.BookItemViewHolder
import app.store.ui.HeaderViewHolder

class RecommendGridAdapter(
    private val headerCount: Int,
    private val recommend: RecommendSection,
    val itemListener: ItemListener
) : RecommendBaseAdapter() {

    private val spanCount = 3


    /**
     * Maps an adapter row back to a book; with a title, row 3 reads books[2].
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
        // An empty section shows no rows at all, not even its title.
        if (recommend.books.isEmpty()) return 0
        return if (recommend.title.isEmpty()) recommend.books.size else recommend.books.size + 1
    }

    // 4: header, 1: book item, 3: book cover
    override fun getItemViewType(position: Int): Int {
        // && binds tighter than ||. With headerCount 2 and a title, row 0 is 4, rows 1–2 are 1,
        // and rows from 3 on are 3; without a title, rows 0–1 are 1.
        return if (position == 0 && recommend.title.isNotEmpty()) {
            4
        } else if (position <= headerCount && recommend.title.isNotEmpty() || position < headerCount) {
            1
        } else {
            3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same shift as getBookItem, so row and book index stay aligned with
        // getItemViewType.
        val offset = if (recommend.title.isNotEmpty()) -1 else 0
        when (holder) {
            is HeaderViewHolder -> HeaderViewHolder.bindRecommend(holder, recommend)
            is BookItemViewHolder -> holder.bind(recommend.books[position + offset])
            is BookCoverViewHolder -> holder.bind(recommend.books[position + offset])
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(spanCount).apply {
            paddingLeft=DensityUtil.dp(20)
            paddingRight=DensityUtil.dp(20)
            paddingBottom=DensityUtil.dp(20)
            paddingTop=DensityUtil.dp(10)
            hGap=DensityUtil.dp(18)//每列间距
            vGap=DensityUtil.dp(10)
            marginBottom=DensityUtil.dp(10)
            setIgnoreExtra(true)//过滤额外view(GONE)
            setAutoExpand(false) //不扩展间隙
            bgColor=Color.WHITE
            // Span sizes per row are decided by GridSpanLookup over this adapter.
            setSpanSizeLookup(GridSpanLookup(this@RecommendGridAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> ViewBindings.createHeaderHolder(context, parent).apply {
                binding.actionView.setOnClickListener {
                    itemListener.onMoreClick(this@RecommendGridAdapter)
                }
            }

            3 -> CoverHolderFactory.createBookCoverHolder(context, parent)
                .apply {
                    itemView.setOnClickListener {
                        // The listener receives the adapter row, header included; getBookItem
                        // turns it back into a book.
                        itemListener.onItemClick(this@RecommendGridAdapter, bindingAdapterPosition)
                    }
                }

            1 -> ItemHolderFactory.createBookItemHolder(context, parent).apply {
                itemView.setOnClickListener {
                    itemListener.onItemClick(this@RecommendGridAdapter, bindingAdapterPosition)
                }
            }

            else -> throw IllegalArgumentException("数据类型错误: viewType=" + viewType)
        }
    }

}
