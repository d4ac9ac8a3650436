/*
 * Holds a chapter's comment count beside paragraph comment data with unspecified element type.
 */
package app.bookstore.model

data class ChapterCommentDataItem(
    val chapterCommentCount: Int, //章节评论数
    val paragraphCommentData: ArrayList<*>,
)
