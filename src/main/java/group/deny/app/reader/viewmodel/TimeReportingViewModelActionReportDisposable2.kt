package group.deny.app.reader.viewmodel

import app.bookstore.model.MissionInfo
import com.elritix.common.transform.RxHelper
import com.google.common.base.l_2
import resource.ComponentResource
import resource.ErrorState

/** The mission report's result step (see ActionReportLoader), as FunctionAdapter kind 0 runs it. */
object TimeReportingViewModelActionReportDisposable2 {

    /** Runs [function] on [o]; its result must be the mission's resource. */
    @JvmStatic
    fun invokeLambda0(function: Function1<Any?, Any?>, o: Any?): ComponentResource<MissionInfo?> =
        RxHelper.invokeChecked(function, "\$tmp0", o, "p0", o) as ComponentResource<MissionInfo?>

    /** The mission report's error step: the failure's code and description, with no mission. */
    @JvmStatic
    fun b(e: Throwable): ComponentResource<MissionInfo?> {
        val code = l_2.d(e, "it", e)
        val desc = l_2.p("desc", e)
        return ComponentResource(ErrorState(code, desc), null)
    }
}
