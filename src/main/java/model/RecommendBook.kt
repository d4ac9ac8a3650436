package model

import com.elritix.domain.model.Image

/**
 * 推荐位中的书籍。
 */
data class RecommendBook(
    val id: Int = 0,
    val cover: Image? = null,
    val serial: Int = 0,
    val visible: Int = 0,
    val recommend: String = "",
    val wordCount: Int = 0,
    val name: String = "",
)
