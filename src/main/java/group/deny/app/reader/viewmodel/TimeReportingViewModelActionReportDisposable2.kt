package group.deny.app.reader.viewmodel

import app.bookstore.model.MissionInfo
import com.elritix.common.transform.RxHelper
import resource.ComponentResource

/** The mission report's result step (see ActionReportLoader), as FunctionAdapter kind 0 runs it. */
object TimeReportingViewModelActionReportDisposable2 {

    /** Runs [function] on [o]; its result must be the mission's resource. */
    @JvmStatic
    fun invokeLambda0(function: Function1<Any?, Any?>, o: Any?): ComponentResource<MissionInfo?> =
        RxHelper.invokeChecked(function, "\$tmp0", o, "p0", o) as ComponentResource<MissionInfo?>
}
