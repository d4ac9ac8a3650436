package app.bookstore.model

/**
 * 签到列表中的一天。status is "signed" once the day is checked in. reward and image are other
 * names for coins and icon.
 */
data class CheckInDay(
    val day: Int = 0,
    val coins: Int = 0,
    val icon: String = "",
    val status: String = "",
) {
    val reward: Int get() = coins
    val image: String get() = icon
}
