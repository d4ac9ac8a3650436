/*
 * Marks loading as successful whenever check-in data arrives; the data itself is not used.
 */
package dmw.xsdq.app.ui.welfare

import jc.Resource
import jc.ResourceStatus
import app.bookstore.model.CheckInData

//签到
class SignListSink(private val viewModel: WelfareViewModel2) : (CheckInData) -> Unit {
    override fun invoke(p1: CheckInData) {
        viewModel.loadingSubject.onNext(Resource(ResourceStatus.Success, true))
    }
}
