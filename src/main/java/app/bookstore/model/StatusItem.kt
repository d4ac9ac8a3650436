package app.bookstore.model

/**
 * 连载状态
 */
data class StatusItem(
    val statusId: Int,
    val statusName: String
)
