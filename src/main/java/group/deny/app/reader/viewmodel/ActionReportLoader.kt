package group.deny.app.reader.viewmodel

import com.google.common.base.l_2
import com.elritix.common.transform.RxHelper
import com.evbetor.app.injection.RepositoryProvider
import app.bookstore.model.MissionInfo
import io.reactivex.SingleSource
import resource.ComponentResource
import resource.ErrorState

/**
 * Loads the reading mission after the reading time of [date] was noted: the day's reading tasks
 * (benefits.list_new, tag "read_time"). Their finished, unclaimed ids are what the award claims;
 * the countdown is the reading still needed for the next one.
 */
internal class ActionReportLoader(private val outer: ReportingViewModel) : (Int) -> SingleSource<*> {
    override fun invoke(date: Int): SingleSource<*> =
        RepositoryProvider.coreStore.network.api.listBenefitsNew()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { benefits ->
                val tasks = benefits.daily.filter { it.tag == "read_time" }
                val claimable = tasks.filter { it.status == 1 }
                MissionInfo(
                    countdown = tasks.filter { it.status == 0 }.minOfOrNull { it.target - it.progress } ?: 0,
                    chapterIds = claimable.map { it.id },
                    enabled = claimable.isNotEmpty(),
                    text = claimable.joinToString { "${it.title} +${it.rewardNum}" },
                )
            }
            .map(ActionReportMapper)
            .onErrorReturn { invokeLambda1(it) }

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
