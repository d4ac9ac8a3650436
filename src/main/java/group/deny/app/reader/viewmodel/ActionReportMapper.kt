/*
 * Wraps a loaded mission in a success resource; the loader's pipeline passes each mission through
 * it before error handling.
 */
package group.deny.app.reader.viewmodel

import app.bookstore.model.MissionInfo
import resource.ComponentResource
import resource.SuccessState

internal object ActionReportMapper : (MissionInfo) -> ComponentResource<MissionInfo?> {
    override fun invoke(it: MissionInfo): ComponentResource<MissionInfo?> {
        return ComponentResource(SuccessState, it)
    }
}
