/*
 * Wraps system-level network calls with resolveError and maps each response to an app model. These
 * calls cover the update checks, app tracking and share-token lookup. It also writes a few values
 * to the settings store, including some keyed per user.
 */
package com.elritix.data

import app.bookstore.model.AppVersion
import app.bookstore.model.AppVersionNew
import app.bookstore.model.BookReportInfo
import com.elritix.common.transform.resolveError
import com.elritix.data.network.model.ShareTokenInfoModel
import io.reactivex.Single
import repository.SystemRepository

class SystemDataRepository(val coreStore: CoreStore) : SystemRepository {

    /** The analytics distinct id, kept in the settings under "distinct_id". */
    var distinctId: String
        get() = coreStore.settings.i("distinct_id")
        set(value) = coreStore.settings.t("distinct_id", value)

    /**
     * Uses checkKeepNew and yields AppVersionNew, while checkUpdate uses checkKeep and yields
     * AppVersion.
     */
    fun checkUpdateNew(): Single<AppVersionNew> {
        return coreStore.network.checkKeepNew()
            .resolveError()
            .map(SystemDataRepositoryCheckUpdateNewLambda)
    }

    fun checkUpdate(): Single<AppVersion> {
        return coreStore.network.checkKeep()
            .resolveError()
            .map(SystemDataRepositoryCheckUpdateLambda)
    }

    fun bindAppId(token: String?, distinctId: String, adId: String?): Single<BookReportInfo> {
                    // A null token or adId is sent as an empty string, and appId is sent empty on
                    // every call.
                    return coreStore.network.appTrack(
                        token ?: "",
                        appId = "",
                        distinctId,
                        adId ?: "",
                    ).resolveError().map(SystemDataRepositoryBindAppIdLambda)

    }

    fun getShareTokenInfo(key: String): Single<ShareTokenInfoModel> {
        // The model is returned unmapped, and only errors pass through resolveError.
        return coreStore.network.getShareTokenInfo(key)
            .resolveError()
    }

    fun saveSensorsChannel(channel: String) {
        val settings = coreStore.settings
        // a blank channel is not stored
        if (channel.isNotBlank()) {
            // Storing a channel also clears the is_first_update_channel flag.
            settings.u("is_first_update_channel", false)
            settings.t("sensors_channel", channel)
        }
    }

    fun saveLastVipRewardsTime() {
        // The key embeds the user id, so each user keeps a separate timestamp in milliseconds.
        coreStore.settings.s(System.currentTimeMillis(), "last_got_vip_rewards_time:${coreStore.userId()}")

    }
}
