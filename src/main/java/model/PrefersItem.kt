package model

/**
 * 阅读偏好选项。
 */
data class PrefersItem(
    val tagValue: String = "",
    val tagType: String = ""
)
