/*
 * Groups an untyped books list under a posId and a title.
 */
package book.model

data class SearchHotBook(
    val posId: Int,
    val title: String,
    val books: ArrayList<Any>,
)
