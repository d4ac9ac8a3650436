/*
 * Filters bookmarks to those whose chapterId equals the view model's current chapter id, keeping
 * input order; an empty input gives an empty list.
 */
package group.deny.app.reader

import app.bookstore.model.Bookmark

class BookmarkForCurrentBook(private val activity: ReaderActivity) :
  (List<Bookmark>) -> List<Bookmark> {
  override fun invoke(bookmarks: List<Bookmark>): List<Bookmark> {
    val list = arrayListOf<Bookmark>()
    bookmarks.forEach {
      if (it.chapterId == activity.mViewModel.currentChapter.id) list += it
    }
    return list
  }
}
