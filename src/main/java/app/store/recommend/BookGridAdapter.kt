/*
 * Shows one recommend section as a two-column grid, with an optional header row followed by one
 * grid cell per book. getItemCount, getItemViewType and both book lookups follow the same rule: a
 * non-empty title adds a header at position 0 and shifts every book down by one, so these must
 * change together. onCreateViewHolder builds a holder for each view type and hooks its click to a
 * BannerClickListener given this adapter, a code and the holder. onBindViewHolder then fills that
 * holder from recommend.
 */
package app.store.recommend

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import holderfactory.GridHolderFactory
import app.dispatch.DensityUtil
import app.store.ui.BookBriefViewHolder
import app.store.ui.HeaderViewHolder
import headerfactory.ViewBindings
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.evbetor.app.widget.BannerClickListener

class BookGridAdapter(val recommend: RecommendSection, val itemListener: ItemListener) : RecommendBaseAdapter() {

  override fun getBookItem(position: Int): BookItem {
    // Only a title that is not empty shifts the book index by one.
    val offset = if (recommend.title.isNotEmpty()) 1 else 0
    // Position must be a book row. With a title, position 1 maps to books[0], and position 0 (the
    // header) would index -1.
    return recommend.books[position - offset]
  }

  override fun getMoreAction(): String = recommend.moreAction

  override val totalCount: Int get() = recommend.total

  override fun getItemCount(): Int {
    return when {
      // An empty book list hides the whole section, header included; 3 books with a title give 4
      // rows.
      recommend.books.isEmpty() -> 0
      recommend.title.isNotEmpty() -> recommend.books.size + 1
      else -> recommend.books.size
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0 && recommend.title.isNotEmpty()) {
      // 4 marks the header and 6 every book cell, and onCreateViewHolder accepts exactly these two
      // values.
      4
    } else 6
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context = parent.context
    return when (viewType) {
      4 -> {
        ViewBindings.createHeaderHolder(context, parent).also { holder ->
          holder.binding.moreButton.setOnClickListener(BannerClickListener(
              this@BookGridAdapter, 14, holder))
        }
      }
      6 -> {
        GridHolderFactory.createStoreTypeGridHolder(context, parent).also {
          it.itemView.setOnClickListener(BannerClickListener(
              this@BookGridAdapter, 15, it))
        }
      }
      else -> {
        // Any other view type means getItemViewType and this switch disagree, so holder creation
        // fails at once.
        throw IllegalArgumentException("数据类型错误: viewType=$viewType")
      }
    }
  }

  override fun onCreateLayoutHelper(): LayoutHelper {
    return GridLayoutHelper(2).also { helper ->
      helper.setPaddingLeft(DensityUtil.dp(20))
      helper.setPaddingRight(DensityUtil.dp(20))
      helper.setPaddingBottom(DensityUtil.dp(20))
      helper.setPaddingTop(DensityUtil.dp(10))

      helper.setHGap(DensityUtil.dp(4))
      helper.setVGap(DensityUtil.dp(10))
      helper.setMarginBottom(DensityUtil.dp(10))

      helper.setIgnoreExtra(true)
      helper.setAutoExpand(false)
      helper.setBgColor(Color.WHITE)

      helper.setSpanSizeLookup(MenuAreaClickListener(this@BookGridAdapter))
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is HeaderViewHolder -> {
        HeaderViewHolder.bind(holder, recommend)
      }
      is BookBriefViewHolder -> {
        // the header row takes position 0 only when the section has a title
        val offset = if (recommend.title.isNotEmpty()) 1 else 0
        holder.bind(recommend.books[position - offset])
      }
    }
  }
}
