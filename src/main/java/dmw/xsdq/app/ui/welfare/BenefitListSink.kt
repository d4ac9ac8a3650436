/*
 * Marks loading as successful whenever a benefit list arrives, ignoring the list's contents.
 */
package dmw.xsdq.app.ui.welfare

import jc.Resource
import jc.ResourceStatus
import app.bookstore.model.BenefitList

class BenefitListSink(private val viewModel: WelfareViewModel2) : (BenefitList) -> Unit {
    override fun invoke(p1: BenefitList) {
        viewModel.loadingSubject.onNext(Resource(ResourceStatus.Success, true))
    }
}
