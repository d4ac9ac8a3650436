package com.sensorsdata.analytics.android.sdk.core.business.exposure

import android.view.View

/**
 * The Sensors SDK's exposure listener (newer SDKs have it; the served one lacks it): asked
 * whether a view's exposure counts, then told when it was reported.
 */
interface SAExposureListener {
    fun shouldExposure(view: View, exposureData: SAExposureData): Boolean

    fun didExposure(view: View, exposureData: SAExposureData)
}
