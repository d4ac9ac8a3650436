/*
 * Rx completion action that signals the view model's refreshSubject once.
 */
package app.ui.readlog

import io.reactivex.functions.Action

class ReadLogRefreshAction(private val viewModel: BookShelfViewModel) : Action {

    override fun run() {
        viewModel.refreshSubject.onNext(Any())
    }
}
