package entity

import com.elritix.domain.model.Image

/**
 * 最近收藏的书籍。
 */
data class RecentCollectItem(
    val id: Int = 0,
    val authorName: String = "",
    val categoryId: Int = 0,
    val categoryName: String = "",
    val chapterCount: Int = 0,
    val description: String = "",
    val isOnline: Int = 0,
    val isSerial: Int = 0,
    val cover: Image? = null,
    val score: Float = 0f,
    val source: String = "",
    val status: Int = 0,
    val title: String = "",
    val lastTitle: String = "",
)
