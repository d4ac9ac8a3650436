package domain

import com.elritix.domain.model.Image

/**
 * 云书架上的一本书。
 */
data class CloudShelfItem(
    val id: Int = 0,
    val name: String = "",
    val author: String = "",
    val intro: String = "",
    val wordCount: Int = 0,
    val updateTime: Long = 0L,
    val cover: Image? = null,
    val isEnd: Boolean = false,  //是否完结
    val lastReadTime: Long = 0L,
)
