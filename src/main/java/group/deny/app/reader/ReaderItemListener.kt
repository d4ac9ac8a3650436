package group.deny.app.reader

import android.view.View
import app.bookstore.model.Bookmark
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The reader's taps: the page's centre area opens the menu; a bookmark row opens its chapter at
 * the bookmarked position and closes the drawer; a long press on a bookmark row deletes it.
 */
class ReaderItemListener(private val activity: ReaderActivity) :
    MenuAreaClickListener,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemLongClickListener {

    override fun onMenuAreaClick() {
        activity.controllerView.show()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bookmark = adapter.data[position] as? Bookmark ?: return
        activity.readerDrawer.closeDrawers()
        activity.setProgressVisible(true)
        activity.viewModel.requestChapter(bookmark.chapterId, bookmark.position.toLong(), false)
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        BookmarkDeleteAction(activity, position).invoke()
        return true
    }
}
