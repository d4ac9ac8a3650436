package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.resolveError
import com.elritix.data.network.model.AppVersionModel
import com.elritix.data.network.model.AppVersionNewModel
import com.elritix.data.network.model.ShareTokenInfoModel
import io.reactivex.Single
import repository.SystemRepository

class SystemDataRepository(val coreStore: CoreStore) : SystemRepository {

    /** The analytics distinct id, kept in the settings under "distinct_id". */
    var distinctId: String
        get() = coreStore.settings.i("distinct_id")
        set(value) = coreStore.settings.t("distinct_id", value)

    fun checkUpdateNew(): Single<AppVersionNewModel> {
        return coreStore.network.checkKeepNew()
            .resolveError()
            .map(CheckUpdateNewMapper())
    }

    fun checkUpdate(): Single<AppVersionModel> {
        return coreStore.network.checkKeep()
            .resolveError()
            .map(CheckUpdateMapper())
    }

    /**
     * Null token and adId are sent as empty strings, and appId is always sent empty.
     */
    fun bindAppId(token: String?, distinctId: String, adId: String?): Single<MessageModel> {
                    return coreStore.network.appTrack(
                        token ?: "",
                        appId = "",
                        distinctId,
                        adId ?: "",
                    ).resolveError().map(BindAppIdMapper())

    }

    fun getShareTokenInfo(key: String): Single<ShareTokenInfoModel> {
        return coreStore.network.getShareTokenInfo(key)
            .resolveError()
            .map(ShareTokenInfoMapper())
    }

    fun saveSensorsChannel(channel: String) {
        val settings = coreStore.settings
        // a blank channel is not stored
        if (channel.isNotBlank()) {
            // Both keys are written together, and only for a non-blank channel.
            settings.u("is_first_update_channel", false)
            settings.t("sensors_channel", channel)
        }
    }

    fun saveLastVipRewardsTime() {
        // The key includes the current user id, so each user keeps a separate entry.
        coreStore.settings.s(0L, "last_got_vip_rewards_time:${coreStore.userId()}")

    }
}
