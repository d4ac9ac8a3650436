package app.ui.actcenter

import com.elritix.data.BenefitsDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import model.ActivityResp

class ActCenterViewModel(val benefitsRepository: BenefitsDataRepository) : DisposableOwner() {

    val offsetSubject: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * A BehaviorSubject replays the latest page to each new subscriber, such as a recreated view.
     */
    val actsSubject: BehaviorSubject<ActivityResp> = BehaviorSubject.create<ActivityResp>()

    /** The repository, under the name the act center's request mapper uses. */
    val repository: BenefitsDataRepository
        get() = benefitsRepository

    /** Every loading result of the list (page, empty end or error), for the load handler. */
    val visibilitySubject: PublishSubject<dc.ComponentResource> = PublishSubject.create()

    fun loadOffset(offset: String) {
        offsetSubject.onNext(offset)
    }
}
