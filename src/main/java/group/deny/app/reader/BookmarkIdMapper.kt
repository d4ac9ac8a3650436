/*
 * Maps each bookmark to its position, not an id, and returns whatever kotlin.collections.h0.B
 * makes of that list.
 */
package group.deny.app.reader

import app.bookstore.model.Bookmark

object BookmarkIdMapper :
  (List<Bookmark>) -> List<Int> {
  override fun invoke(bookmarks: List<Bookmark>): List<Int> {
    return kotlin.collections.h0.B(bookmarks.map { it.position })
  }
}
