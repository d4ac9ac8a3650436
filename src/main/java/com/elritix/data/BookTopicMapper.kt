/*
 * Maps each topic model to a BookTopic with toBookTopic, preserving order; this is the same
 * conversion BookDetailBookTopicMapper performs.
 */
package com.elritix.data

import com.elritix.data.network.model.BookTopicModel
import app.bookstore.model.BookTopic
import data.converter.toBookTopic

internal object BookTopicMapper : (List<BookTopicModel>) -> List<BookTopic> {
    override fun invoke(it: List<BookTopicModel>) = it.map { topic -> topic.toBookTopic() }
}
