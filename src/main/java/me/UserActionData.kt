package me

/**
 * 各页面的用户行为弹窗，以页面名为键。
 */
data class UserActionData(
    val pages: MutableMap<String, PageData> = mutableMapOf()
)
