package app.ui.readlog

import app.bookstore.model.BookItem

/**
 * The books the user asked to keep for offline reading, in the order they were asked for. The
 * offline screen ([BookOfflineActivity]) hands each one once to the download service.
 */
object DownLoadHelper {

    private val offlineBooks = LinkedHashMap<Int, BookItem>()

    /** Ids of the books already handed to the download service. */
    private val submittedIds = HashSet<Int>()

    /** Adds [books] to the offline list; a book already there keeps its place. */
    @JvmStatic
    fun addToOfflineList(books: List<BookItem>) {
        synchronized(this) {
            for (book in books) {
                if (!offlineBooks.containsKey(book.id)) {
                    offlineBooks[book.id] = book
                }
            }
        }
    }

    /** The offline list, oldest request first. */
    @JvmStatic
    fun offlineList(): List<BookItem> = synchronized(this) { offlineBooks.values.toList() }

    /** The books of the list not yet handed to the download service; they count as handed now. */
    @JvmStatic
    fun takePending(): List<BookItem> = synchronized(this) {
        val pending = offlineBooks.values.filter { it.id !in submittedIds }
        pending.forEach { submittedIds.add(it.id) }
        pending
    }
}
