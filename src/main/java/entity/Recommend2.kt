package entity

import model.RecommendBook

/**
 * 推荐位（第二版）：推荐类型、书籍和标识。
 */
data class Recommend2(
    val types: List<String> = emptyList(),
    val books: List<RecommendBook> = emptyList(),
    val sign: String = "",
    val typeId: Int = 0,
    val typeName: String = "",
)
