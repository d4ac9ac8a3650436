package app.ui.message

import androidx.swiperefreshlayout.widget.i_2
import com.chad.library.adapter.base.BaseQuickAdapter

class MessageListListener(
    val target: MessageListFragment,
) : i_2, BaseQuickAdapter.RequestLoadMoreListener {
    /** The list page served, the same as [target]. */
    val fragment: MessageListFragment
        get() = target

    // Refresh: reload from the first item unless the list is being edited.
    override fun a() {
        if (!fragment.adapter.isEditMode)
            fragment.viewModel.requestMessageList(0)
    }

    override fun onLoadMoreRequested() {
        // The offset is the number of loaded items, e.g. 20 loaded asks from 20. Nothing is
        // requested in edit mode, so the list is not changed under the user's selection.
        if (!fragment.adapter.isEditMode) {
            fragment.viewModel
                .requestMessageList(fragment.adapter.data.size)
        }
    }
}
