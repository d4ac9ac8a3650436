/*
 * Wraps a ready DialogRecommend in a Success Resource, producing the type that
 * CheckInRecommendSink accepts.
 */
package dmw.xsdq.app.ui.welfare

import com.elritix.domain.model.DialogRecommend
import jc.Resource
import jc.ResourceStatus

//签到
object CheckInResultMapper : (DialogRecommend) -> Resource<DialogRecommend> {
    override fun invoke(ready: DialogRecommend): Resource<DialogRecommend> {
        return Resource(ResourceStatus.Success, ready)
    }
}
