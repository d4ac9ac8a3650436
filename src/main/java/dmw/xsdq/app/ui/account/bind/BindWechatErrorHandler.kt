/*
 * Reports a WeChat bind failure by pushing an Error resource with null data onto
 * bindResultSubject. The error is built from the throwable the same way BindViewModel builds its
 * own.
 */
package dmw.xsdq.app.ui.account.bind

import androidx.activity.u_2
import androidx.appcompat.app.v_2
import jc.Resource
import jc.ResourceStatus

class BindWechatErrorHandler(private val viewModel: BindViewModel) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        viewModel.bindResultSubject.onNext(
            Resource(
                ResourceStatus.Error(u_2.b(p1, "it", p1), v_2.c(p1, "desc")),
                null
            )
        )
    }

}
