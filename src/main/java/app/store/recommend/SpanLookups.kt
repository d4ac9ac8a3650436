package app.store.recommend

import com.alibaba.android.vlayout.layout.GridLayoutHelper

/*
 * Span sizes of the store section grids. [position] counts the whole store list; a section's own
 * rows start at startPosition. The title row (type 4) and the list rows span the full width, the
 * grid cells one span each, so every lookup is the adapter's type-to-span rule.
 */

/** Three columns of a [RecommendGridAdapter]: title and book rows (type 1) full, covers one. */
class GridSpanLookup(private val adapter: RecommendBaseAdapter) : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (adapter.getItemViewType(position - startPosition)) {
            4, 1 -> 3
            else -> 1
        }
}

/** Three columns of a store [BookListAdapter]: title and the first book rows (type 1) full, covers one. */
class GridSpanSizeLookup(private val adapter: RecommendBaseAdapter) : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (adapter.getItemViewType(position - startPosition)) {
            4, 1 -> 3
            else -> 1
        }
}

/** Six spans of a [BookGridAdapter2]: title full, the wide text cards (11) half, covers a third. */
class BookGridSpanSizeLookup(private val adapter: RecommendBaseAdapter) : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (adapter.getItemViewType(position - startPosition)) {
            4 -> 6
            11 -> 3
            else -> 2
        }
}

/** Two columns of a [MixedRecommendAdapter]: title and list rows (type 1) full, the grid cell (6) one. */
class MixedSpanSizeLookup(private val adapter: RecommendBaseAdapter) : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (adapter.getItemViewType(position - startPosition)) {
            4, 1 -> 2
            else -> 1
        }
}

/**
 * The grids of [RecommendAdapter2] (three columns) and [RecommendGridAdapter2] (two): the title
 * and the text rows (type 2) take the whole row, covers and banners one column.
 */
class RecommendSpanSizeLookup(private val adapter: RecommendBaseAdapter) : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val columns = if (adapter is RecommendGridAdapter2) 2 else 3
        return when (adapter.getItemViewType(position - startPosition)) {
            4, 2 -> columns
            else -> 1
        }
    }
}

/** Three columns of a [RecommendBookGridAdapter]: title and book rows (type 1) full, covers (3) one. */
class BookSpanSizeLookup(private val adapter: RecommendBaseAdapter) : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (adapter.getItemViewType(position - startPosition)) {
            4, 1 -> 3
            else -> 1
        }
}

/** Three columns of a [RecommendTrackedGridAdapter]: the title full, every cover one. */
class TrackedSpanLookup(private val adapter: RecommendBaseAdapter) : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position - startPosition) == 4) 3 else 1
}

/** Two columns of a [RecommendTypeAdapter]: title and the leading detail rows (13) full, brief cells one. */
class TypeSpanLookup(private val adapter: RecommendBaseAdapter) : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        when (adapter.getItemViewType(position - startPosition)) {
            4, 13 -> 2
            else -> 1
        }
}

/**
 * Two columns of a [RankingAdapter], which hands no adapter over: the section's first row (its
 * title) spans both, every ranked book one.
 */
class BannerHolder : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position == startPosition) 2 else 1
}

/** The navigation entries of a [NavigationAdapter]: one column each. */
class BookInfo : GridLayoutHelper.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = 1
}
