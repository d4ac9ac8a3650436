/*
 * Groups an Author with an untyped books list, a booksTotal count and an appLink.
 */
package book.model

data class SameAuthorBooks(
    val author: Author,
    val books: ArrayList<Any>,
    val booksTotal: Int,
    val appLink: String,
)
