package app.store.recommend

import com.alibaba.android.vlayout.layout.GridLayoutHelper

/**
 * Span sizes of the two-column grid of a [RecommendAdapter]: the title row (type 4) spans both columns,
 * every book takes one.
 */
class ActionReceiver(private val adapter: RecommendBaseAdapter) : GridLayoutHelper.SpanSizeLookup() {

    /** [position] counts the whole store list; the grid's own rows start at startPosition. */
    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position - startPosition) == 4) 2 else 1
}
