/*
 * Mutable holder for one book name; equality compares only that name.
 */
package book.model

data class BookName (
    var bookName: String
)
