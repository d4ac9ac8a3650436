package group.deny.app.reader

/* The subscribe dialog's callbacks (see SubscriptionInfoHandler) under the names it sets them by. */

/** Buy (the chapter, or the whole book when confirmed) or skip it. */
internal typealias SubscribeSuccessListener = ShowSubscriptionInfoLambda1

/** Buy the chapter. */
internal typealias SubscribeConfirmListener = ShowSubscriptionInfoLambda2

/** Not enough balance: the recharge screen. */
internal typealias SubscribeCancelListener = ShowSubscriptionInfoLambda3

/** The dialog closed. */
internal typealias SubscribeDismissListener = ShowSubscriptionInfoLambda4
