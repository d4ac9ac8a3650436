package model

import app.bookstore.model.ConfigWrapper

/**
 * 应用配置。
 */
data class AppConfig(
    val config: ConfigWrapper = ConfigWrapper()
)
