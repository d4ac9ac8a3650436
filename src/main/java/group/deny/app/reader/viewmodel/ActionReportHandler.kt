package group.deny.app.reader.viewmodel

import app.bookstore.model.MissionInfo
import resource.ComponentResource

internal class ActionReportHandler(private val outer: ReportingViewModel) : (ComponentResource<MissionInfo?>) -> Unit {
    /** The mission goes to the reader screen ([ReaderViewModel.missionResult]), from any thread. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(resource: ComponentResource<MissionInfo?>) {
        outer.missionResult.postValue(resource as ComponentResource<MissionInfo>)
    }
}
