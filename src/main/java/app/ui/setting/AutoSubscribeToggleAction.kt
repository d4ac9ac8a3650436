package app.ui.setting

import io.reactivex.functions.Action

/** Saves a book's auto subscribe switch; run off the main thread. */
class AutoSubscribeToggleAction(
        private val viewModel: SubscribeViewModel,
        private val bookId: Int,
        private val enabled: Boolean
) : Action {
    override fun run() {
        viewModel.setAutoSubscribe(bookId, enabled)
    }
}
