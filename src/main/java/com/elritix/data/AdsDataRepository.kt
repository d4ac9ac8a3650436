package com.elritix.data

import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.transform.BalanceTransformer

class AdsDataRepository(
    val coreStore: CoreStore
) {

    fun fetchAdsConfig() = run {
        // A positive userId counts as logged in. Otherwise the config is requested without auth.
        val isLogged = coreStore.userId > 0
        val single = if (isLogged) coreStore.network.adsConfig(0) else coreStore.network.adsConfigWithoutAuth()
        // Failures are only printed here and still reach the subscriber.
        single
            .map(adsConfigMapper())
            .doOnSuccess { list ->
                val database = coreStore.database
                database.adsConfigDao().run {
                    // The table is cleared before inserting, so configs from an earlier fetch
                    // never remain.
                    deleteAll()
                    insertAll(list)
                }
            }
            .doOnError { error ->
                error.printStackTrace()
            }
    }

    fun getAllConfigFlow() = run {
        val database = coreStore.database
        val userId = coreStore.userId
        database.adsConfigDao().list(userId)
            .map(allConfigFlowMapper())
    }

    /**
     * The balance transformer is applied before error resolution, the reverse of listPremiumLog.
     */
    fun getRewardByAd(adId: Int, adShowId: Int) =
        coreStore.network.getRewardByAd(adId, adShowId)
            .compose(BalanceTransformer(coreStore))
            .compose(SingleErrorResolver())
            .map(rewardByAdMapper())
}
