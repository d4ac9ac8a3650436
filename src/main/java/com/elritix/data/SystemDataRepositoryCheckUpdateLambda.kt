package com.elritix.data

import com.elritix.data.network.model.AppVersionModel
import app.bookstore.model.AppVersion

/**
 * Fields are passed by position: content, url, versionName, title, versionCode; keep this order
 * matched to AppVersion.
 */
internal object SystemDataRepositoryCheckUpdateLambda : (AppVersionModel) -> AppVersion {
    override fun invoke(it: AppVersionModel): AppVersion =
        AppVersion(it.content, it.url, it.versionName, it.title, it.versionCode)
}
