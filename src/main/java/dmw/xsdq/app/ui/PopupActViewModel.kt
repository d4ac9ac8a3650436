package dmw.xsdq.app.ui

import io.reactivex.subjects.BehaviorSubject
import le.PopupAct
import pc.BaseViewModel

/**
 * Holds the in-app popup activities. ActsSubjectUpdater pushes each fetched list into
 * [actsSubject]; a late observer still gets the latest list.
 */
class PopupActViewModel : BaseViewModel() {

    val actsSubject: BehaviorSubject<List<PopupAct>> = BehaviorSubject.create()
}
