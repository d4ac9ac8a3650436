package me

/**
 * 用户行为弹窗的展示记录：popPosition 的弹窗在 date（秒）展示过 pages。lastShownTime is that
 * date in seconds, 0 when never shown.
 */
class PageStats {
    var popPosition: String = ""
    var date: Int = 0
    var pages: String = ""
    val lastShownTime: Long
        get() = date.toLong()
}
