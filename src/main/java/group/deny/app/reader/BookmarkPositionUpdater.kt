/*
 * Replaces the current chapter's bookmark positions with the given list and redraws. It does
 * nothing while no chapter is loaded.
 */
package group.deny.app.reader

class BookmarkPositionUpdater(private val activity: ReaderActivity) :
  (List<Int>) -> Unit {
  override fun invoke(it: List<Int>) {
    val page = activity.mPageView.currentChapter ?: return
    page.bookmarkPositions.apply {
      clear()
      addAll(it)
    }
    activity.mPageView.redrawPages(false, false, false)
  }
}
