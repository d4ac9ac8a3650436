package group.deny.app.reader.viewmodel

import app.bookstore.model.MissionInfo
import resource.ComponentResource

internal class ActionReportHandler(private val outer: ReportingViewModel) : (ComponentResource<MissionInfo?>) -> Unit {
    override fun invoke(resource: ComponentResource<MissionInfo?>) {
        throw NullPointerException()
    }
}
