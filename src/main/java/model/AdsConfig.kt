package model

/**
 * 广告位配置列表。
 */
data class AdsConfig(
    val updateTime: Long = 0L,
    val items: List<AdConfigItem> = emptyList()
)
