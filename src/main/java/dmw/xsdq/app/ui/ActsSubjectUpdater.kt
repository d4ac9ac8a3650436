/*
 * Forwards each list of PopupAct it receives into the view model's actsSubject.
 */
package dmw.xsdq.app.ui

import le.PopupAct

class ActsSubjectUpdater(private val viewModel: PopupActViewModel) : (List<PopupAct>) -> Unit {
    override fun invoke(list: List<PopupAct>) {
        viewModel.actsSubject.onNext(list)
    }

}
