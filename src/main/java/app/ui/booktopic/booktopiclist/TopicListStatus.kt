package app.ui.booktopic.booktopiclist

/**
 * The topic list states that carry no data, by the names the topic screen matches them with;
 * they are the shared [TopicListItem] instances.
 */
object TopicListStatus {
    /** A load is running. */
    @JvmField
    val LOADING: TopicListItem = TopicListItem.first

    /** The topic has no books to list. */
    @JvmField
    val EMPTY: TopicListItem = TopicListItem.second
}
