/*
 * Turns the delivered BookTopic list into items for the detail adapter: each topic is wrapped in a
 * BookDetailTopicEntity, and a non-empty result is appended in one addData call with a
 * BookDetailTitleEntity heading in front.
 */
package dmw.xsdq.app.ui.bookdetail

import app.ui.bookdetail.BookDetailActivity
import app.ui.bookdetail.BookDetailTitleEntity
import app.ui.bookdetail.BookDetailTopicEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.R
import app.bookstore.model.BookTopic

internal class BookDetailEnsureSubscribeBookListLambda(private val receiver: BookDetailActivity) : Function1<List<BookTopic>, Unit> {
    override operator fun invoke(p1: List<BookTopic>) {
        val topics = p1.map { topic ->
            val topicEntity = BookDetailTopicEntity()
            topicEntity.topic = topic
            topicEntity
        }
        // An empty list adds nothing, not even the heading.
        if (!topics.isEmpty()) {
            val title = receiver.getString(R.string.book_topic_detail_title)
            val moreTitle = receiver.getString(R.string.book_topic_detail_more)
            val titleEntity = BookDetailTitleEntity()
            titleEntity.title = title
            val items = mutableListOf<MultiItemEntity>(titleEntity)
            items.addAll(topics)
            receiver.adapter.addData(items)
        }
    }
}
