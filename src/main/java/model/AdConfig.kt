package model

/**
 * 一个广告位的展示配置：页面、广告位id、可展示次数（-1 不限）、展示间隔（秒）和上次展示时间（毫秒）。
 */
data class AdConfig(
    val page: String = "",
    val position: String = "",
    val slotId: String = "",
    val showLimit: Int = 0,
    val intervalSeconds: Int = 0,
    val lastShowTime: Long = 0L,
)
