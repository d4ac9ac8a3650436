package model

/**
 * 个性化推荐配置。
 */
data class PersonalizedConfig(
    val type: Int = 0,
    val url: String = ""
)
