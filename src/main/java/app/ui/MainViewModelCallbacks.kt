package app.ui

/*
 * The callbacks MainViewModel's subscriptions are built from, under the names MainViewModel
 * gives them (those of the lambdas they were compiled from):
 * requestUserBadge's badge consumer, and completeOrderAction's order mapper (1), order request (2)
 * and consume notifier (3).
 */

/** Pushes a loaded user badge to the badge observers. */
internal typealias `MainViewModel$requestUserBadge$disposable$1` = UserBadgeConsumer

/** Replaces a purchase's order id with the stored one. */
internal typealias `MainViewModel$completeOrderAction$disposable$1` = CompleteOrderMapper

/** Completes the purchase's order on the server. */
internal typealias `MainViewModel$completeOrderAction$disposable$2` = CompleteOrderRequest

/** Consumes the completed purchase with its payment client. */
internal typealias `MainViewModel$completeOrderAction$disposable$3` = CompleteOrderNotify
