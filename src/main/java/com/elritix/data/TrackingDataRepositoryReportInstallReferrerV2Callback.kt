/*
 * Consumer of a MessageModel, held as a function object that takes a TrackingDataRepository.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel

internal class TrackingDataRepositoryReportInstallReferrerV2Callback(
    private val repository: TrackingDataRepository
) : (MessageModel) -> Unit {
    override fun invoke(model: MessageModel) {
        TODO()
    }
}
