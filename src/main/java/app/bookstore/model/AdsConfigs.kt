package app.bookstore.model

/**
 * 广告配置：阅读页是否展示广告，以及按章节奖励的广告配置（以位置名为键）。
 */
data class AdsConfigs(
    val inReading: Int = 0,
    val chapterReward: MutableMap<String, AdConfig> = mutableMapOf()
)
