package entity

/**
 * 用户阅读偏好标签。
 */
data class UserPrefer(
    val id: Int = 0,
    val name: String = "",
)
