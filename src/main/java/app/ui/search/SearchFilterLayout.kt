/*
 * Shows three groups of selectable filter chips (tags, statuses and sort orders), each in a
 * FlowLayout, and turns the user's picks into nullable (value, text) pairs, where null means no
 * filter. setData rebuilds the chips with a leading all or default chip selected. Chip taps go
 * through SearchFilterItemClickListener to the companion handlers, which keep one selected chip
 * per group and update tagFilter, statusFilter or sortFilter. The submit and reset views go
 * through SearchFilterClickListener, which syncs or clears the selection and then passes the three
 * filters to submitListener, with true for a reset and false for a submit.
 */
package app.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.iterator
import app.binding.FilterBinding
import app.binding.SimpleTextBinding
import app.R
import listener.BannerVisibleChangeListener
import book.model.FilterTagItem
import book.model.SearchFilter
import book.model.SortItem
import book.model.StatusItem
import elritix.io.component.widget.FlowLayout

class SearchFilterLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val mBinding: FilterBinding

    private val mFilterAll: String by lazy { context.getString(R.string.search_filter_all) }
    private val mFilterDefault: String by lazy { context.getString(R.string.search_filter_default) }
    private val mLayoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Committed choice per group, null meaning the all or default chip. The first value is
     * ALL_INDEX for tags and the chip's Int tag for status and sort. The second is the chip text,
     * which syncSelectionState matches against.
     */
    var tagFilter: Pair<Int, String>? = null
    var statusFilter: Pair<Int, String>? = null
    var sortFilter: Pair<Int, String>? = null

    var tagPending: Pair<Int, String>? = null
    var statusPending: Pair<Int, String>? = null
    var sortPending: Pair<Int, String>? = null

    var submitListener: BannerVisibleChangeListener? = null

    init {
        mBinding = FilterBinding.bind(
            mLayoutInflater.inflate(R.layout.search_filter_layout, this, false).also {
                addView(it)
            }
        )

        // Listener indexes 0, 1 and 2 pick the tag, status and sort handlers, while resetGroup
        // numbers the same groups 1, 2 and 3.
        mBinding.filterTag.setItemClickListener(app.ui.search.SearchFilterItemClickListener(this, 0))
        mBinding.filterStatus.setItemClickListener(app.ui.search.SearchFilterItemClickListener(this, 1))
        mBinding.filterSort.setItemClickListener(app.ui.search.SearchFilterItemClickListener(this, 2))

        mBinding.submitView.setOnClickListener(SearchFilterClickListener(this, 0))
        mBinding.resetView.setOnClickListener(SearchFilterClickListener(this, 1))
    }

    fun setData(filterData: SearchFilter) {
        // Each rebuild drops the pending choices but leaves the committed filters as they are, so
        // the new chips show index 0 selected until syncSelectionState runs.
        tagPending = null
        statusPending = null
        sortPending = null

        mBinding.filterTag.removeAllViews()
        // Each element is cast, so an element of another type throws ClassCastException. The all
        // chip is inserted at index 0, so two tags yield three chips with only the first selected.
        filterData.tags.map { it as FilterTagItem }.toMutableList().apply {
            add(0, FilterTagItem(mFilterAll, 0))
            forEachIndexed { index, item ->
                val textBinding = SimpleTextBinding.bind(mLayoutInflater.inflate(R.layout.item_filter_search, null, false))
                textBinding.root.text = item.name
                // Tag chips carry their name as tag, while status and sort chips carry Int ids,
                // which onStatusClick and onSortClick cast back.
                textBinding.root.tag = item.name
                if (index == 0) {
                    textBinding.root.isSelected = true
                }
                mBinding.filterTag.addView(textBinding.root)
            }
        }

        mBinding.filterStatus.removeAllViews()
        filterData.status.map { it as StatusItem }.toMutableList().apply {
            // The prepended status has id 0, equal to ALL_INDEX, which is how onStatusClick
            // recognises it and stores null.
            add(0, StatusItem(0, mFilterAll))
            forEachIndexed { index, item ->
                val textBinding = SimpleTextBinding.bind(mLayoutInflater.inflate(R.layout.item_filter_search, null, false))
                textBinding.root.text = item.statusName
                textBinding.root.tag = item.statusId
                if (index == 0) {
                    textBinding.root.isSelected = true
                }
                mBinding.filterStatus.addView(textBinding.root)
            }
        }

        mBinding.filterSort.removeAllViews()
        filterData.sort.map { it as SortItem }.toMutableList().apply {
            // The default sort chip uses id 0 so that onSortClick stores null for it.
            add(0, SortItem(0, mFilterDefault, mFilterDefault))
            forEachIndexed { index, item ->
                val textBinding = SimpleTextBinding.bind(mLayoutInflater.inflate(R.layout.item_filter_search, null, false))
                textBinding.root.text = item.name
                textBinding.root.tag = item.id
                if (index == 0) {
                    textBinding.root.isSelected = true
                }
                mBinding.filterSort.addView(textBinding.root)
            }
        }
    }

    fun setOnSubmitListener(listener: BannerVisibleChangeListener) {
        submitListener = listener
    }

    // group: 1 标签，2 状态，3 排序
    fun resetGroup(group: Int, clearPending: Boolean) {
        // Any group outside 1 to 3 yields null, and the method then changes nothing.
        val layout: FlowLayout? = when (group) {
            1 -> {
                if (clearPending) tagPending = null
                mBinding.filterTag
            }
            2 -> {
                if (clearPending) statusPending = null
                mBinding.filterStatus
            }
            3 -> {
                if (clearPending) sortPending = null
                mBinding.filterSort
            }
            else -> null
        }
        layout?.let {
            for (child in it) {
                val view = child as TextView
                // Selection is chosen by text, not by position. Any chip showing the all or the
                // default string is selected, and both strings are checked in every group.
                view.isSelected = view.text == mFilterAll || view.text == mFilterDefault
            }
        }
    }

    /**
     * With a null filter, only index 0 is selected. Otherwise every chip whose text equals the
     * filter's second value is selected, so status and sort chips are matched by name, not by id.
     */
    fun syncSelectionState() {
        mBinding.filterTag.let { layout ->
            for (it in 0 until layout.childCount) {
                val view = layout.getChildAt(it) as TextView
                view.isSelected = if (tagFilter == null) {
                    it == 0
                } else {
                    view.text == tagFilter?.second
                }
            }
        }

        mBinding.filterStatus.let { layout ->
            for (it in 0 until layout.childCount) {
                val view = layout.getChildAt(it) as TextView
                view.isSelected = if (statusFilter == null) {
                    it == 0
                } else {
                    view.text == statusFilter?.second
                }
            }
        }

        mBinding.filterSort.let { layout ->
            for (it in 0 until layout.childCount) {
                val view = layout.getChildAt(it) as TextView
                view.isSelected = if (sortFilter == null) {
                    it == 0
                } else {
                    view.text == sortFilter?.second
                }
            }
        }
    }

    companion object {
        private const val ALL_INDEX = 0
        /**
         * Deselects every chip so that the caller can then select exactly one.
         */
        private fun FlowLayout.clearSelection() {
            for (child in this) {
                (child as TextView).isSelected = false
            }
        }

        @JvmStatic
        fun onTagClick(filterLayout: SearchFilterLayout, v: View) {
            // Tapping the already selected chip toggles it off: the group falls back to its all or
            // default chip, the filter becomes null, and the pending value is kept.
            if (v.isSelected) {
                filterLayout.resetGroup(1, clearPending = false)
                filterLayout.tagFilter = null
            } else {
                filterLayout.mBinding.filterTag.clearSelection()
                v.isSelected = true
                (v as TextView).text.toString().let {
                    // The all chip stores null. Any other chip stores ALL_INDEX paired with its
                    // name, so a chip showing a tag name stores (0, name).
                    filterLayout.tagFilter = if (it == filterLayout.mFilterAll) null else ALL_INDEX to it
                }
            }
        }

        @JvmStatic
        fun onStatusClick(filterLayout: SearchFilterLayout, v: View) {
            if (v.isSelected) {
                filterLayout.resetGroup(2, clearPending = false)
                filterLayout.statusFilter = null
            } else {
                filterLayout.mBinding.filterStatus.clearSelection()
                v.isSelected = true
                (v as TextView).run {
                    tag as Int to this.text.toString()
                }.let {
                    // The Int tag is the status id set in setData. Id 0 stores null, so both the
                    // prepended chip and any status whose id is 0 clear the filter.
                    filterLayout.statusFilter = if (it.first == ALL_INDEX) null else it
                }
            }
        }

        @JvmStatic
        fun onSortClick(filterLayout: SearchFilterLayout, v: View) {
            if (v.isSelected) {
                filterLayout.resetGroup(3, clearPending = false)
                filterLayout.sortFilter = null
            } else {
                filterLayout.mBinding.filterSort.clearSelection()
                v.isSelected = true
                (v as TextView).run {
                    tag as Int to this.text.toString()
                }.let {
                    // As with status, a sort id of 0 stores null, and any other chip stores (id,
                    // text).
                    filterLayout.sortFilter = if (it.first == ALL_INDEX) null else it
                }
            }
        }
    }

    /**
     * Type 0 handles the submit view, and any other value handles the reset view.
     */
    private class SearchFilterClickListener(private val scope: SearchFilterLayout, val type: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            if (type == 0) {
                // Syncing first makes the chips show exactly the filters about to be submitted,
                // which discards any visual selection that no filter backs.
                scope.run {
                    // 根据当前过滤器同步选择状态
                    syncSelectionState()
                }

                // 提交过滤器变更
                scope.submitListener?.invoke(false, scope.tagFilter, scope.statusFilter, scope.sortFilter)
            } else {
                // 重置过滤器
                scope.run {
                    // Each group is reset with its pending choice cleared. The index-0 selections
                    // below use safe calls because getChildAt returns null for a group with no
                    // chips.
                    resetGroup(1, clearPending = true)
                    resetGroup(2, clearPending = true)
                    resetGroup(3, clearPending = true)
                    // 默认选中第一个
                    mBinding.filterTag.getChildAt(0)?.isSelected = true
                    mBinding.filterStatus.getChildAt(0)?.isSelected = true
                    mBinding.filterSort.getChildAt(0)?.isSelected = true

                    // 设置过滤器为默认值
                    tagFilter = null
                    // With all three filters null, the reset callback receives true and three
                    // nulls.
                    statusFilter = null
                    sortFilter = null
                }

                // 触发UI更新
                scope.submitListener?.invoke(true, scope.tagFilter, scope.statusFilter, scope.sortFilter)
            }
        }
    }

    private class SearchFilterItemClickListener(private val scope: SearchFilterLayout, val tag: Int) : FlowLayout.ItemClickListener {
        override fun onItemClick(layout: FlowLayout, v: View, index: Int) {
            // Any other tag value is ignored.
            when (tag) {
                0 -> onTagClick(scope, v)
                1 -> onStatusClick(scope, v)
                2 -> onSortClick(scope, v)
            }
        }
    }
}
