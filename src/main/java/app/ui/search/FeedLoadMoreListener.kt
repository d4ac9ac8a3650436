package app.ui.search

import com.chad.library.adapter.base.BaseQuickAdapter
import dmw.xsdq.app.ui.setting.feedback.user.UserFeedBackFragment

/**
 * Loads the next page of a feedback list when its adapter asks for more. [kind] names the list:
 * 1 is the user's own feedback ([UserFeedBackFragment]), whose next page starts after the rows
 * already shown.
 */
class FeedLoadMoreListener(private val owner: Any, private val kind: Int) :
    BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        when (kind) {
            1 -> {
                val fragment = owner as UserFeedBackFragment
                fragment.mViewModel.requestFeedListList(fragment.adapter.data.size)
            }
        }
    }
}
