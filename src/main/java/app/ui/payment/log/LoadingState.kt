package app.ui.payment.log

/**
 * Load state of the payment log list; [Idle] once a page request has finished, whether or not
 * it succeeded.
 */
enum class LoadingState {
    Idle
}
