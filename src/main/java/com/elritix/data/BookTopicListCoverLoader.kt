/*
 * Sets bookshelfStatus on every TopicBook entry of a topic list from database.getBookshelfItem for
 * the current userId and book id. Entries of other types are skipped. The items are mutated in
 * place and the same list instance is returned.
 */
package com.elritix.data

import app.bookstore.model.BookTopicList
import app.bookstore.model.TopicBook

internal class BookTopicListCoverLoader(private val repo: RecommendDataRepository) :
    (BookTopicList) -> BookTopicList {
    override fun invoke(topicList: BookTopicList): BookTopicList {
        with(repo.store) {
            topicList.bookList.filterIsInstance<TopicBook>().forEach { book ->
                book.bookshelfStatus = database.getBookshelfItem(userId, book.bookId).status
            }
        }
        return topicList
    }
}
