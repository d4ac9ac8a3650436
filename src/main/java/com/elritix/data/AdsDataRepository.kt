package com.elritix.data

import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.transform.BalanceTransformer
import domain.AdRepository
import entity.AdsConfigEntity
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import model.AdConfig
import model.AdReward

class AdsDataRepository(
    val coreStore: CoreStore
) : AdRepository {

    /** The stored ad configs, as [getAllConfigFlow]. */
    override fun getAdConfigs(): Flowable<List<AdConfig>> = getAllConfigFlow()

    /** Counts one show of [page]'s ad unit for the signed-in user. */
    override fun decrementShowNum(page: String) {
        coreStore.database.adsConfigDao().decrementDailyLimit(coreStore.userId, page)
    }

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
    override fun getRewardByAd(adId: Int, adShowId: Int): Single<AdReward> =
        coreStore.network.getRewardByAd(adId, adShowId)
            .compose(BalanceTransformer(coreStore))
            .compose(SingleErrorResolver())
            .map(rewardByAdMapper())

    /** The chapter-reward ad units of the fetched config, stored for the signed-in user. */
    private fun adsConfigMapper() = Function<AdsConfigsModel, List<AdsConfigEntity>> { model ->
        val userId = coreStore.userId
        model.chapterReward.values.map {
            AdsConfigEntity(
                userId, it.name, it.id, it.type, it.adUnitId, it.platform, it.interval, it.limit,
                it.priority, it.showCount, it.skipTime, it.duration, it.reward, it.maxCount,
                it.minChapter, it.status, it.extra, it.weight
            )
        }
    }

    /** Each stored unit as the ad delegate reads it: its place is the unit's name. */
    private fun allConfigFlowMapper() = Function<List<AdsConfigEntity>, List<AdConfig>> { list ->
        list.map {
            AdConfig(
                page = it.name,
                position = it.name,
                slotId = it.adUnitId,
                showLimit = it.dailyLimit,
                intervalSeconds = it.interval
            )
        }
    }

    /**
     * The watched ad's reward; the coins it added reach the user through the balance refresh, so
     * the reward itself carries nothing.
     */
    private fun rewardByAdMapper() = Function<Any, AdReward> { AdReward() }
}
