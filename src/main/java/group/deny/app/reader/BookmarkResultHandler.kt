/*
 * Routes a bookmark resource by its state to the bookmark list's adapter and state helper.
 */
package group.deny.app.reader

import com.evbetor.app.util.AppUtil
import util.ErrorMessageHelper.getErrorMessage
import app.bookstore.model.Bookmark
import resource.ComponentResource
import resource.EmptyState2
import resource.ErrorState
import resource.NoDataState
import resource.SuccessState

class BookmarkResultHandler(private val activity: ReaderActivity) :
  (ComponentResource<ArrayList<Bookmark>>) -> Unit {
  override fun invoke(it: ComponentResource<ArrayList<Bookmark>>) {
    when (it.state) {
      SuccessState -> {
        // The list is only replaced on success.
        activity.mBookmarkAdapter.setNewData(it.data as List<Bookmark>)
        activity.mBookmarkStateHelper.showContent()
      }
      // EmptyState2 shows loading rather than an empty view.
      EmptyState2 -> activity.mBookmarkStateHelper.showLoading()
      NoDataState -> activity.mBookmarkStateHelper.showEmpty()
      is ErrorState -> {
        val code = it.state.code
        AppUtil.showToast(activity, getErrorMessage(activity, it.state.message, code))
      }
    }
  }
}
