package app.bookstore.model

/**
 * 个性化推荐模块列表。
 */
data class PersonalizedBookList(
    val items: List<PersonalizedItem> = emptyList()
)
