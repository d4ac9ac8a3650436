/*
 * Forwards each check-in recommendation resource, unchanged, to the view model's check-in subject
 * for observers.
 */
package dmw.xsdq.app.ui.welfare

import com.elritix.domain.model.DialogRecommend
import jc.Resource

//签到
class CheckInRecommendSink(private val viewModel: WelfareViewModel2) : (Resource<DialogRecommend>) -> Unit {
    override fun invoke(p1: Resource<DialogRecommend>) {
        viewModel.checkInSubject.onNext(p1)
    }
}
