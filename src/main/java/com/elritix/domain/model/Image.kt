package com.elritix.domain.model

/**
 * 书籍封面图片地址：vert 竖版封面，horz 横版封面。
 */
data class Image(
    val vert: String = "",
    val horz: String = ""
)
