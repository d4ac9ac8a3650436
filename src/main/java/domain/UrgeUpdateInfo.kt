package domain

/**
 * 催更信息：催更人数和我是否已催更。
 */
data class UrgeUpdateInfo(
    val urgeCount: Int = 0,
    val urgeStatus: Int = 0
)
