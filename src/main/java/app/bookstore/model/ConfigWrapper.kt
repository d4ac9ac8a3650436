package app.bookstore.model

import model.PersonalizedConfig

/**
 * 应用配置，目前只有个性化推荐配置。
 */
data class ConfigWrapper(
    val personalized: PersonalizedConfig? = null
)
