/*
 * Pairs two nullable, untyped comment lists: recommended and latest.
 */
package comment.model

data class CommentList(
    val recommendComment: List<Any>?,
    val latestComment: List<Any>?
)
