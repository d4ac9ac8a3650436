/*
 * Holds a posted comment's id, kept as a string.
 */
package comment.model

data class CommentData(
    val commentId: String
)
