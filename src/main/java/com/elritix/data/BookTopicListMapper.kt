/*
 * Builds a BookTopicList from its network model. The optional header topic goes through
 * toBookTopic, and each list entry becomes a TopicBook with its fields copied across.
 */
package com.elritix.data

import com.elritix.data.network.model.BookTopicListModel
import app.bookstore.model.BookTopicList
import app.bookstore.model.TopicBook
import data.converter.toBookTopic
import mapping.toImage

internal object BookTopicListMapper : (BookTopicListModel) -> BookTopicList {
    override fun invoke(it: BookTopicListModel): BookTopicList {
        // TopicBook receives its arguments by position, so their order here must match its
        // constructor. A null header topic or a null cover stays null through the safe calls, and
        // an empty bookList gives an empty list.
        return BookTopicList(
            it.bookTopic?.toBookTopic(),
            it.bookList.map { topic ->
                TopicBook(
                    topic.id,
                    topic.type,
                    topic.bookId,
                    topic.name,
                    topic.wordCount,
                    topic.author,
                    topic.intro,
                    topic.status,
                    topic.lastChapter,
                    topic.tag,
                    topic.lastChapterTitle,
                    topic.updateTime,
                    topic.score,
                    topic.clicks,
                    topic.cover?.let { cd -> cd.toImage() },
                    topic.chapters,
                    topic.rank,
                    topic.position
                )
            }
        )
    }
}
