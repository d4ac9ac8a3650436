package entity

import com.elritix.domain.model.Image

/**
 * 精选推荐位中的一项（书籍、横幅或链接）。startTime/endTime in seconds.
 */
data class Selected(
    val type: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val image: String = "",
    val bookId: Int = 0,
    val bookName: String = "",
    val position: Int = 0,
    val style: Int = 0,
    val url: String = "",
    val label: String = "",
    val description: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val cover: Image? = null,
)
