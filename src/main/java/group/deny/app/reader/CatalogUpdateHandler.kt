/*
 * Handles a fresh chapter catalog: it either finishes a pending catalog jump or fills the chapter
 * list.
 */
package group.deny.app.reader

import com.google.android.gms.measurement.internal.a0_2
import com.evbetor.app.util.AppUtil
import app.R
import app.bookstore.model.ChapterInfo

class CatalogUpdateHandler(private val activity: ReaderActivity) :
  (List<ChapterInfo>) -> Unit {
  override fun invoke(it: List<ChapterInfo>) {
    // The flag is cleared before the jump, so the next update fills the list instead. On this path
    // the adapter is left untouched.
    if (activity.pendingCatalogJump) {
      activity.pendingCatalogJump = false
      a0_2.t(activity, activity.bookId, source = "reader")
    } else {
      // An empty catalog shows the empty state plus an error toast.
      if (it.isEmpty()) {
        activity.mBookIndexStateHelper.showEmpty()
        AppUtil.showToast(activity, activity.getString(R.string.hint_directory_error))
      } else {
        val chaptersAdapter = activity.mAdapter
        chaptersAdapter.chapters.clear()
        chaptersAdapter.chapters += it
        chaptersAdapter.notifyDataSetChanged()
        // The list scrolls to the row matching the view model's current chapter id.
        val position = activity.findChapterPosition(activity.mViewModel.currentChapter.id)
        activity.mIndexView.setSelection(position)
        activity.mBookIndexStateHelper.showContent()
      }
    }
  }
}
