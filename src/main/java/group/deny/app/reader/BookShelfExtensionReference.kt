/*
 * Callback that copies a shelf-membership flag into the activity's isOnShelf.
 */
package group.deny.app.reader

class BookShelfExtensionReference(private val receiver: ReaderActivity) :
  (Boolean) -> Unit {
  override fun invoke(isOnShelf: Boolean) {
    receiver.isOnShelf = isOnShelf
  }
}
