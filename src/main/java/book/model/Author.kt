/*
 * Immutable value holding an author's avatar, name, user id, fan count and home link.
 */
package book.model

data class Author(
    val authorAvatar: String,
    val authorName: String,
    val userId: Int,
    val fansNumber: Int,
    val authorHomeLink: String,
)
