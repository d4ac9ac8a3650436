package model

/**
 * 一个广告位的配置：是否开启、间隔和次数。
 */
data class AdConfigItem(
    val id: Int = 0,
    val enabled: Boolean = false,
    val interval: Int = 0,
    val code: String = "",
    val count: Int = 0,
)
