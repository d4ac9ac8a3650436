/*
 * As a completion action, it pushes a SUCCESS ComponentResource with null data into the view
 * model's result subject.
 */
package app.ui.reader.dialog

import io.reactivex.functions.Action
import state.ComponentResource
import state.EmptyState

class RewardStateEmitter(val viewModel: RewardViewModel) : Action {
    override fun run() {
        viewModel.resultSubject.onNext(ComponentResource(EmptyState.SUCCESS, null))
    }
}
