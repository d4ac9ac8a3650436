/*
 * Carries a book's id, name, nullable cover, and integer premium and status codes.
 */
package app.bookstore.model

data class PremiumBook(
    val bookCover: BookCover?,
    val bookId: Int,
    val bookName: String,
    val premium: Int,
    val status: Int
)
