package group.deny.app.reader.viewmodel

import com.google.common.base.l_2
import com.elritix.common.transform.RxHelper
import app.bookstore.model.MissionInfo
import resource.ComponentResource
import resource.ErrorState
import sf.a0_2

internal class ActionReportLoader(private val outer: ReportingViewModel) : (Int) -> a0_2<*> {
    override fun invoke(date: Int): a0_2<*> {
        throw NullPointerException()
    }

    companion object {
        private fun invokeLambda0(function: Function1<Any?, Any?>, o: Any?): ComponentResource<MissionInfo?> {
            // The result must be a ComponentResource, otherwise the cast throws
            // ClassCastException.
            return RxHelper.invokeChecked(function, "\$tmp0", o, "p0", o) as ComponentResource<MissionInfo?>
        }

		/**
		 * Turns any failure into an error state holding its code and description, with no mission
		 * data.
		 */
		private fun invokeLambda1(e: Throwable): ComponentResource<MissionInfo?> {
            val code = l_2.d(e, "it", e)
            val desc = l_2.p("desc", e)
            return ComponentResource(ErrorState(code, desc), null)
        }
    }
}
