package app.ui.accountcenter

import app.bookstore.model.UserInfo

/*
 * What the account center header shows of a [UserInfo].
 */

/** The coin balance as the header prints it. */
internal val UserInfo.displayId: String get() = coin.toString()

/** The bonus (premium) balance. */
internal val UserInfo.followNum: Int get() = premium

/** The user id line; the copy button copies this id. */
internal val UserInfo.nickname: String get() = userId.toString()

/** The nick line. */
internal val UserInfo.descriptionRemoveNick: String get() = nick

/** Whether the check-in label shows: today's check-in is still to be done. */
internal val UserInfo.isAcceptMessage: Boolean get() = !checkIn
