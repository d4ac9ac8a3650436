/*
 * Immutable record of one chapter in a batch subscription, with value equality over all four
 * fields.
 */
package app.bookstore.model

data class BatchSubscribeDetail(
        val bookId: Int,
        val chapterId: Int,
        val time: Long,
        val chapterTitle: String
){
    override fun toString(): String {
        return "BatchSubscribeDetail(bookId=$bookId, chapterId=$chapterId, time=$time, chapterTitle=$chapterTitle)"
    }
}
