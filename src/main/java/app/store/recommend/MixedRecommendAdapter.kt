/*
 * Lays out one recommend section on a two-span grid, where the first book is a grid cell and the
 * remaining books are list rows, with an optional header before them. The view type chosen in
 * getItemViewType decides which holder factory runs in onCreateViewHolder and which bind branch
 * runs in onBindViewHolder. A non-empty title adds a header at position 0 and shifts books by one,
 * and getBookItem, getItemCount and onBindViewHolder each repeat that rule.
 */
package app.store.recommend

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import app.dispatch.DensityUtil
import holderfactory.GridHolderFactory
import holderfactory.ListHolderFactory
import app.store.ui.BookBriefViewHolder
import app.store.ui.BookItemViewHolder
import app.store.ui.HeaderViewHolder
import headerfactory.ViewBindings
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.evbetor.app.widget.BannerClickListener

class MixedRecommendAdapter(val recommend: RecommendSection, val itemListener: ItemListener) : RecommendBaseAdapter() {
  private val spanCount = 2
  /**
   * How many leading books get grid type 6 rather than list type 1. With a title the check is
   * position <= threshold and without one it is position < threshold, so the count is the same
   * either way.
   */
  private val threshold = 1

  override fun getBookItem(position: Int): BookItem {
    val offset = if (recommend.title.isNotEmpty()) 1 else 0
    return recommend.books[position - offset]
  }

  override fun getMoreAction(): String = recommend.moreAction

  override fun getItemCount(): Int {
    return when {
      recommend.books.isEmpty() -> 0
      recommend.title.isEmpty() -> recommend.books.size
      else -> recommend.books.size + 1
    }
  }

  override fun getItemViewType(position: Int): Int {
    return when {
      position == 0 && recommend.title.isNotEmpty() -> 4
      // && binds before ||. With a title, 0 is the header, 1 is grid and 2 and up are list;
      // without a title, 0 is grid and 1 and up are list.
      position <= threshold && recommend.title.isNotEmpty() || position < threshold -> 6
      else -> 1
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context = parent.context
    return when (viewType) {
      4 -> {
        ViewBindings.createHeaderHolder(context, parent).also { holder ->
          holder.binding.moreButton.setOnClickListener(BannerClickListener(
              this@MixedRecommendAdapter, 16, holder))
        }
      }
      6 -> {
        GridHolderFactory.createStoreTypeGridHolder(context, parent).also {
          it.itemView.setOnClickListener(BannerClickListener(
              this@MixedRecommendAdapter, 18, it))
        }
      }
      1 -> {
        ListHolderFactory.createStoreTypeListHolder(context, parent).also {
          it.itemView.setOnClickListener(BannerClickListener(
              this@MixedRecommendAdapter, 17, it))
        }
      }
      else -> {
        throw IllegalArgumentException("数据类型错误: viewType=$viewType")
      }
    }
  }

  override fun onCreateLayoutHelper(): LayoutHelper {
    return GridLayoutHelper(spanCount).also { helper ->
      helper.setPaddingLeft(DensityUtil.dp(20))
      helper.setPaddingRight(DensityUtil.dp(20))
      helper.setPaddingBottom(DensityUtil.dp(20))
      helper.setPaddingTop(DensityUtil.dp(10))

      helper.setHGap(DensityUtil.dp(24))
      helper.setVGap(DensityUtil.dp(10))
      helper.setMarginBottom(DensityUtil.dp(10))

      helper.setIgnoreExtra(true)
      helper.setAutoExpand(false)
      helper.setBgColor(Color.WHITE)

      helper.setSpanSizeLookup(MixedSpanSizeLookup(this@MixedRecommendAdapter))
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // book rows sit one below their list index when the header row is shown
    val offset = if (recommend.title.isNotEmpty()) -1 else 0
    when (holder) {
      is HeaderViewHolder -> {
        HeaderViewHolder.bind(holder, recommend)
      }
      is BookBriefViewHolder -> {
        holder.bind(recommend.books[position + offset])
      }
      is BookItemViewHolder -> {
        holder.bind(recommend.books[position + offset])
      }
    }
  }
}
