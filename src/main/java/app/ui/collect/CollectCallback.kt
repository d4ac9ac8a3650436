/*
 * One class acts as stream consumer, toolbar menu listener and predicate for CollectFragment, and
 * the kind fixed at construction picks what accept does. On a delete click the predicate gates,
 * then kinds 0 and 1 show the loading dialog and send the selected ids. The view model's result
 * then reaches kind 4, which fills the list, dismisses the dialog and leaves select mode. It works
 * on the fragment's binding, adapter and dialog directly, so it must only run while that view
 * exists.
 */
package app.ui.collect

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R
import functions.Consumer
import functions.Predicate
import java.util.Collections
import app.bookstore.model.Book
import resource.ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState

/**
 * Shared callback of [CollectFragment]; [kind] selects the action run by [accept].
 */
internal class CollectCallback(
    private val fragment: CollectFragment,
    private val kind: Int
) : Consumer<Any>, Toolbar.OnMenuItemClickListener, Predicate<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                fragment.loadingDialog.show()
            }
            1 -> {
                fragment.viewModel.pushCloudShelf(fragment.adapter.selectedIds)
            }
            3 -> {
                // Pull to refresh is ignored in select mode, so the rows being picked are not
                // replaced.
                if (!fragment.adapter.selectMode) {
                    fragment.viewModel.requestList()
                }
            }
            4 -> {
                val resource = t as ComponentResource<*>
                when (resource.state) {
                    is SuccessState -> {
                        // Success data may be null or empty; both show the empty state with an
                        // empty list, and anything else shows the rows.
                        val it = resource.data as List<Book>?
                        if (it != null) {
                            if (it.isEmpty()) {
                                fragment.statusHelper.showEmpty()
                                fragment.adapter.setNewData(Collections.emptyList())
                            } else {
                                fragment.statusHelper.showContent()
                                fragment.adapter.setNewData(it)
                            }
                        } else {
                            fragment.statusHelper.showEmpty()
                            fragment.adapter.setNewData(Collections.emptyList())
                        }
                        fragment.loadingDialog.dismiss()
                        // Menu item 0 shows outside select mode and item 1 inside it; a finished
                        // load always returns to item 0 and clears the selection.
                        fragment.binding?.toolbar!!.menu.getItem(1).isVisible = false
                        fragment.binding?.toolbar!!.menu.getItem(0).isVisible = true
                        fragment.setSelectMode(false)
                        fragment.binding?.refreshLayout!!.isRefreshing = false
                    }
                    is ErrorState -> {
                        AppUtil.showToast(
                            fragment.context,
                            (resource.state as ErrorState).message
                        )
                        // A failed reload keeps rows already shown and only toasts; the error page
                        // appears only when nothing is listed.
                        if (fragment.adapter.data.size == 0) {
                            fragment.statusHelper.showError()
                        }
                        fragment.loadingDialog.dismiss()
                        fragment.binding?.refreshLayout!!.isRefreshing = false
                    }
                    is EmptyState -> {
                        fragment.statusHelper.showLoading()
                    }
                }
            }
            5 -> {
                fragment.viewModel.requestList()
            }
            6 -> {
                val count = t as Int
                // The box is checked when every row is picked or the list is empty; e.g. 3 of 3
                // checks it, 2 of 3 or 0 of 3 clears it, and 0 of 0 checks it.
                fragment.binding?.selectAllCheckBox!!.isChecked =
                    count == fragment.adapter.data.size || fragment.adapter.data.size == 0
            }
            else -> {
                // Any other kind, used as 7, toggles select all from the box's current state; the
                // count sent afterwards passes through kind 6, which sets the box from it.
                if (fragment.binding?.selectAllCheckBox!!.isChecked) {
                    fragment.binding?.selectAllCheckBox!!.isChecked = false
                    fragment.adapter.selectedIds.run {
                        clear()
                    }
                    fragment.adapter.run {
                        selectCountSubject.onNext(0)
                        notifyDataSetChanged()
                    }
                } else {
                    fragment.binding?.selectAllCheckBox!!.isChecked = true
                    fragment.adapter.selectedIds.run {
                        addAll(fragment.adapter.data.map { it.id })
                    }
                    fragment.adapter.run {
                        selectCountSubject.onNext(data.size)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.collect_manager_select_all -> {
                fragment.binding?.toolbar!!.menu.getItem(0).isVisible = false
                fragment.binding?.toolbar!!.menu.getItem(1).isVisible = true
                // Pull to refresh is off in select mode and turned back on when it is cancelled
                // below.
                fragment.binding?.refreshLayout!!.isEnabled = false
                fragment.setSelectMode(true)
                SensorsDataAutoTrackHelper.trackMenuItem(fragment,item)
            }
            R.id.collect_manager_cancel_all -> {
                fragment.binding?.toolbar!!.menu.getItem(1).isVisible = false
                fragment.binding?.toolbar!!.menu.getItem(0).isVisible = true
                fragment.binding?.refreshLayout!!.isEnabled = true
                fragment.setSelectMode(false)
                SensorsDataAutoTrackHelper.trackMenuItem(fragment,item)
            }
            else -> SensorsDataAutoTrackHelper.trackMenuItem(fragment,item)
        }
        return true
    }

    override fun test(t: Any): Boolean {
        // Predicate for delete clicks: a click reaches kinds 0 and 1 only when this returns true.
        return fragment.adapter.selectedIds.c > 0
    }
}
