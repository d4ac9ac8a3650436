/*
 * Wraps a login flag as a SUCCESS Resource holding (flag, "line"), so even a false flag carries
 * SUCCESS status.
 */
package dmw.xsdq.app.ui.authorization

import jc.Resource
import jc.ResourceStatus

internal class DoLineLoginDisposable1 : Function1<Boolean, Resource<Pair<Boolean, String>>> {
    override fun invoke(success: Boolean): Resource<Pair<Boolean, String>> {
        return Resource(
            ResourceStatus.SUCCESS,
            Pair(success, "line")
        )
    }

}
