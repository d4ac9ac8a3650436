package group.deny.platform_api.payment.model

/**
 * How a store action on a purchase (consume, acknowledge, the purchase itself) ended: the payment
 * pages also tell a cancel by the user, a missing sign-in, a product already owned and an error
 * the store did not explain apart.
 */
enum class ActionStatus {
    SUCCESS,
    FAILURE,
    USER_CANCEL,
    NOT_LOGIN,
    PRODUCT_OWNED,
    UNKNOWN_ERROR,
}
