package com.elritix.data

/**
 * The install-referrer reports, sent through the core store's network; their answers reach
 * [TrackingDataRepositoryReportInstallReferrerV2Callback].
 */
class TrackingDataRepository(val coreStore: CoreStore)
