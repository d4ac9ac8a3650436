/*
 * Copies a WebViewAdConfigModel's advertisements, default country and ad show begin and end times,
 * by position, into a WebViewAdConfig.
 */
package com.elritix.data

import com.elritix.data.network.model.WebViewAdConfigModel
import model.WebViewAdConfig

internal object SystemDataRepositoryGetWebViewAdConfigLambda : (WebViewAdConfigModel) -> WebViewAdConfig {
    override fun invoke(it: WebViewAdConfigModel): WebViewAdConfig =
        WebViewAdConfig(it.advertisements, it.defaultCountry, it.adShowTimeBegin, it.adShowTimeEnd)
}
