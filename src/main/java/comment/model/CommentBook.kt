/*
 * Describes the book attached to a comment; its cover may be null.
 */
package comment.model

import com.elritix.domain.model.Image

data class CommentBook(
    val bookId: Int,
    val bookName: String,
    val bookStatus: Int,
    val className: String,
    val bookWords: Int,
    val cover: Image?
)
