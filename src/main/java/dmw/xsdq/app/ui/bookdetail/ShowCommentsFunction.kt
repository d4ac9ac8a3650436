/*
 * Fills the comment list and selects its tab. The default tab view's tag remembers which tab the
 * first result chose.
 */
package dmw.xsdq.app.ui.bookdetail

import comment.model.CommentList

internal class ShowCommentsFunction(private val activity: BookDetailActivity) : (CommentList) -> Unit {
    override fun invoke(result: CommentList) {
        with(activity) {
            val tabView = commentDefaultTabView
            // On the first result, recommended comments win if present, otherwise latest ones.
            // With neither, tab 0 is selected and the list is left untouched. For example, empty
            // recommended plus three latest sets the tag to 1 and shows those three.
            if (tabView.tag == null) {
                if (!result.recommendComment.isNullOrEmpty()) {
                    tabView.tag = 0
                    commentTab.selectTab(0)
                    mDetailCommentListFragment.adapter.setNewData(result.recommendComment)
                } else if (!result.latestComment.isNullOrEmpty()) {
                    tabView.tag = 1
                    commentTab.selectTab(1)
                    mDetailCommentListFragment.adapter.setNewData(result.latestComment)
                } else {
                    tabView.tag = 0
                    commentTab.selectTab(0)
                }
            } else {
                // Later results reuse the stored tab: 0 shows recommended comments and any other
                // value shows latest ones. A null list keeps the current data.
                val initialPosition = tabView.tag as Int
                commentTab.selectTab(initialPosition)
                val fragment = mDetailCommentListFragment
                val list = if (initialPosition == 0) {
                    result.recommendComment
                } else {
                    result.latestComment
                }
                list?.let { fragment.adapter.setNewData(it) }
            }
        }
    }
}
