/*
 * Maps a plan list to Empty with no data when it is empty, otherwise to Success with the list, as
 * requestOldPremiumList does inline.
 */
package dmw.xsdq.app.ui.payment.premium

import jc.Resource
import jc.ResourceStatus
import le.PremiumPlan

@Suppress("ANONYMOUS_FUNCTION_WITH_NAME")
internal object RequestOldPremiumListSubscribe1 : Function1<List<PremiumPlan>, Resource<List<PremiumPlan>>> {
  override operator fun invoke(it: List<PremiumPlan>): Resource<List<PremiumPlan>> = when {
    it.isEmpty() -> Resource<List<PremiumPlan>>(ResourceStatus.Empty, null)
    else -> Resource<List<PremiumPlan>>(ResourceStatus.Success, it)
  }
}
