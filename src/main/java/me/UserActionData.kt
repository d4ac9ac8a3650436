package me

/**
 * 各页面的用户行为弹窗，以页面名为键。expiresAt is in epoch seconds; once it has passed (or while
 * it is 0) the data is loaded again.
 */
data class UserActionData(
    val pages: MutableMap<String, PageData> = mutableMapOf(),
    val expiresAt: Long = 0L
)
