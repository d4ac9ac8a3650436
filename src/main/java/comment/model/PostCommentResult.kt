/*
 * Reports a comment post outcome: status code, description and optional id data.
 */
package comment.model

data class PostCommentResult(
    val code: Int,
    val desc: String,
    val data: CommentData?
)
