/*
 * Predicate for bookmark results that ignores the resource itself. It passes only while the view
 * model has a current chapter, which guards handlers that read it.
 */
package group.deny.app.reader

import app.bookstore.model.Bookmark
import resource.ComponentResource

class BookmarkStateChecker(private val activity: ReaderActivity) :
  (ComponentResource<ArrayList<Bookmark>>) -> Boolean {
  override fun invoke(it: ComponentResource<ArrayList<Bookmark>>) =
      activity.mViewModel.currentChapterOrNull != null
}
