/*
 * Pulls the bookmark list out of a ComponentResource. When data is null it returns a fresh empty
 * ArrayList, so callers never get null.
 */
package group.deny.app.reader

import app.bookstore.model.Bookmark
import resource.ComponentResource

object BookmarkListSelector :
  (ComponentResource<ArrayList<Bookmark>>) -> List<Bookmark> {
  override fun invoke(resource: ComponentResource<ArrayList<Bookmark>>): List<Bookmark> {
    return resource.data ?: ArrayList()
  }
}
