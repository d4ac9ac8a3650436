package app.bookstore.model

/**
 * Items in bookList are untyped, and the topic may be null.
 */
data class BookTopicList(
    val bookTopic: BookTopic?,
    val bookList: ArrayList<Any>
) {
    /** A topic with its [books], in order. */
    constructor(bookTopic: BookTopic?, books: List<TopicBook>) : this(bookTopic, ArrayList<Any>(books))
}
