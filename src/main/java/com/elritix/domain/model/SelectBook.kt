package com.elritix.domain.model

/**
 * 书单里的书籍。
 */
data class SelectBook(
    val id: Int = 0,
    val name: String = "",
    val cover: Image? = null,
    val author: String = "",
    val intro: String = "",
    val categories: List<String> = emptyList(),
    val tag: String = "",
    val tagColor: String = "",
    val wordCount: Int = 0,
    val reading: Int = 0,
)
