package app.ui.account.bind

import resource.ComponentResource
import resource.SuccessState

/**
 * This runs after a request succeeds. kind 0 follows an unbind, 1 a WeChat bind, and anything else
 * another bind. Each reports success and then reloads the account list (as the BindAccountList
 * the screen reads; the BindModel rows of refreshBindAccounts would not cast to it).
 */
class BindActionRunnable( viewModel: BindViewModel,id: Int) : io.reactivex.functions.Action {
    val viewModel = viewModel
    val kind = id
    override fun run() {
        when (kind) {
            0 -> {
                viewModel.unbindStatus.onNext(ComponentResource(SuccessState, ""))
                viewModel.requestBindMessage()
            }

            1 -> {
                viewModel.bindStatus.onNext(ComponentResource(SuccessState, ""))
                viewModel.requestBindMessage()
            }

            else -> {
                viewModel.bindStatus.onNext(ComponentResource(SuccessState, ""))
                viewModel.requestBindMessage()
            }
        }


    }
}
