/*
 * Shows one recommend section as a two-span grid of book cards, each with a cover, name and
 * description, under an optional header row. getItemViewType picks 4 for the header and 10 for
 * books. onCreateViewHolder inflates the matching holder and wires its click to a
 * BannerClickListener with this adapter and code 12 or 13, and onBindViewHolder fills it.
 * getBookItem, getItemCount and onBindViewHolder all rely on the same rule that a non-empty title
 * occupies position 0.
 */
package app.store.recommend

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.R
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendSection
import app.binding.StoreItemBinding2
import app.dispatch.DensityUtil
import app.store.ui.HeaderViewHolder
import app.store.ui.SimpleBindingViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.evbetor.app.widget.BannerClickListener
import image.CoverImageOptions
import headerfactory.ViewBindings

class RecommendAdapter(val recommend: RecommendSection, val itemListener: ItemListener) : RecommendBaseAdapter() {
  private val spanCount = 2

  override fun getBookItem(position: Int): BookItem {
    val offset = if (recommend.title.isNotEmpty()) 1 else 0
    // Only valid for book rows: with a title, position 2 gives books[1].
    return recommend.books[position - offset]
  }

  override fun getMoreAction(): String = recommend.moreAction

  override val totalCount: Int get() = recommend.total

  override fun getItemCount(): Int {
    return when {
      // No books means no rows at all, even when a title exists.
      recommend.books.isEmpty() -> 0
      recommend.title.isNotEmpty() -> recommend.books.size + 1
      else -> recommend.books.size
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0 && recommend.title.isNotEmpty()) {
      4
    } else 10
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context = parent.context
    return when (viewType) {
      4 -> {
        ViewBindings.createHeaderHolder(context, parent).also { holder ->
          holder.binding.moreButton.setOnClickListener(BannerClickListener(
              this@RecommendAdapter, 12, holder))
        }
      }
      10 -> {
        SimpleBindingViewHolder(StoreItemBinding2.bind(LayoutInflater
            .from(context)
            .inflate(R.layout.xsdq_store_type_grid_streamer, parent, false))).also {
          it.itemView.setOnClickListener(BannerClickListener(
              this@RecommendAdapter, 13, it))
        }
      }
      else -> {
        // getItemViewType only returns 4 or 10, so any other value is rejected here.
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

      helper.setHGap(DensityUtil.dp(18))
      helper.setVGap(DensityUtil.dp(10))
      helper.setMarginBottom(DensityUtil.dp(10))

      helper.setIgnoreExtra(true)
      helper.setAutoExpand(false)
      helper.setBgColor(Color.WHITE)

      // Span sizes for each position come from ActionReceiver, which is given this adapter.
      helper.setSpanSizeLookup(ActionReceiver(this@RecommendAdapter))
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is HeaderViewHolder -> {
        HeaderViewHolder.bind(holder, recommend)
      }
      is SimpleBindingViewHolder -> {
        // the header row takes position 0 only when the section has a title
        val offset = if (recommend.title.isNotEmpty()) 1 else 0
        // With a title, position 1 is books[0]; the header branch above handles position 0.
        val book = recommend.books[position - offset]
        holder.binding.bookName.text = book.name
        holder.binding.bookDesc.text = book.description
        Glide.with(holder.binding.bookCover)
            .load(book.cover?.vert ?: "")
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(CoverImageOptions.create())
            .into(holder.binding.bookCover)
      }
    }
  }
}
