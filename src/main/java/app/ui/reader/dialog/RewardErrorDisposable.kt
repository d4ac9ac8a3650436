package app.ui.reader.dialog

import com.google.common.base.l_2
import io.reactivex.functions.Consumer
import state.ComponentResource
import state.ErrorState

/**
 * Turns a failed reward request into an error state on the reward view model's resultSubject,
 * with no payload.
 */
class RewardErrorDisposable(private val viewModel: RewardViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.resultSubject.onNext(
            ComponentResource(
                ErrorState(
                    l_2.e(error, error),
                    l_2.p("desc", error)
                ),
                null
            )
        )
    }
}
