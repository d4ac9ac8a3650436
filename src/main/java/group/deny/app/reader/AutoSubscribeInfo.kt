package group.deny.app.reader

/** A change of the book's automatic chapter purchase: whether the next paid chapters are bought on opening. */
data class AutoSubscribeInfo(
    val bookId: Int,
    val autoSubscribe: Boolean,
)
