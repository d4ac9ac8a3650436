package book.model

/**
 * A tag of the search filter: [name] is shown on the chip and sent as the filter, [id] is the
 * server's id of the tag.
 */
data class FilterTagItem(
    val name: String,
    val id: Int
)
