package me

/**
 * 用户行为弹窗的展示记录。lastShownTime in seconds, 0 when never shown.
 */
class PageStats {
    var popPosition: Int = 0
    var date: String = ""
    var pages: String = ""
    var lastShownTime: Long = 0L
}
