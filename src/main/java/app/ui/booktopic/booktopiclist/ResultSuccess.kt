/*
 * Success case of TopicListBase, wrapping a BookTopicList item.
 */
package app.ui.booktopic.booktopiclist

import app.bookstore.model.BookTopicList

data class ResultSuccess(val item: BookTopicList) : TopicListBase() {
    override fun toString(): String = "Success(item=$item)"
}
