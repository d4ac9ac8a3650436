/*
 * Implements the ad repository on a shared store. Network calls go through the store's API, and
 * results are cached in preferences and the database keyed by the current user id. Reads come back
 * as database-backed flows filtered for region, expiry and level or experience. A config fetch
 * both writes the database and pushes the raw lists to the dispatcher.
 */
package group.deny.ad.core

import android.os.SystemClock
import com.elritix.common.transform.handleException
import group.deny.ad.core.network.AdsConfigsData
import group.deny.ad.core.network.H5ConfigsData
import io.reactivex.Flowable
import io.reactivex.Single
import model.AdConfig

internal class AdsDataRepository(val store: CoreStore) : AdRepository {
    override fun getRewardByAd(
        type: Int,
        spot: Int
    ): Single<ResultEntity<AdsRewardModel>> {
        return store.remote.api.getRewardByAd(type, spot)
            .doOnSuccess {
                    // The key combines type, spot and user id, so each reward slot keeps its own
                    // last-claim time per user.
                    store.preferences.putLong(
                        "reword_${type}_${spot}_${store.userId()}",
                        SystemClock.elapsedRealtime()
                    )
                    store.onBalanceChanged()
                }
            .handleException()
            .map { it.toResultEntity() }
    }

    override fun getAdsConfigUpdateTime(): Long {
        return store.preferences.getAdsConfigUpdateTime(store.userId())
    }

    override fun fetchAdsConfig(): Single<AdsConfigsData> {
        // A positive user id selects the per-user config endpoint; zero or a negative id falls
        // back to the anonymous one.
        return (if (store.userId() > 0) store.remote.api.getUserAdsConfigs(0) else store.remote.api.getAdsConfigs())
            .map { it.config }
            .doOnSuccess {
                // Elapsed realtime restarts at boot, so this timestamp is only comparable with
                // values from the same clock.
                store.preferences.putLong(
                    "ads_config_update_time:${store.userId()}",
                    SystemClock.elapsedRealtime()
                )
                store.preferences.putInt("ads_config_ctr_level", it.intelligentManagement.currentCtrState)
                store.dispatcher.push(AdRepository.KEY_ADS_CONFIG, it.adsList)
                store.dispatcher.push(AdRepository.KEY_AI_CONFIG, it.intelligentManagement)
                store.database
                    .saveAds(it.adsList.mapNotNull {
                        // 跳过未知广告和不在投放区域的广告
                        if (it.isNotKnow) {
                            null
                        } else {
                            // Ads whose adSpace is null or empty, or whose jsonArray is empty, are
                            // not saved.
                            if (it.adSpace.isNullOrEmpty() || it.adSpace.jsonArray.isEmpty()) {
                                null
                            } else {
                                it.toAd()
                            }
                        }
                    }
                    )
            }
            .doOnError {
                // 拉取失败时重置更新时间, 下次重新拉取
                store.preferences.putLong("ads_config_update_time:${store.userId()}", 0L)
            }
    }

    override fun getAllConfigFlow(): Flowable<List<AdsConfigModel>> {
        return store.database.getAllAdsConfig { store.userId() }
            .map {
                it.filter {
                    // 过滤在指定的区域投放广告
                    AdsSpaceModel.checkEffect(it.adSpace)
                }.filter {
                    !it.isExpired
                }.map {
                    // Unknown ads go through filterByExp and known ones through filterByLevel,
                    // both after the region and expiry filters.
                    if (it.isNotKnow) {
                        it.filterByExp()
                    } else {
                        it.filterByLevel()
                    }
                }
            }
    }

    override fun observeAdConfigs(): Flowable<List<AdConfig>> {
        return getAllConfigFlow().map { configs ->
            configs.map {
                AdConfig(
                    page = it.page,
                    position = it.page,
                    slotId = it.adUnitId,
                    showLimit = it.showNum,
                    intervalSeconds = it.interval
                )
            }
        }
    }

    override fun decrementAdConfigShowNum(page: String) {
        // Lowers the stored show count for that page under the current user.
        store.database.decrementShowNum(store.userId(), page)
    }

    override fun getH5ResourceConfig(): Single<H5ConfigsData> {
        return store.remote.api.getH5Configs()
            .map { it.config }
            .doOnSuccess {
                // An empty md5 leaves the previously stored value in place.
                if (it.h5ConfigsMd5.isNotEmpty()) {
                    store.preferences.putString("h5_config_md5:${store.userId()}", it.h5ConfigsMd5)
                }
            }
    }

    override fun getH5PageConfigFlow(): Flowable<List<H5ConfigModel>> {
        return store.database.getH5Config(store.userId())
            .map { configs -> configs.map { it.toModel() } }
    }

    override fun getH5ConfigMd5(): String {
        return store.preferences.getH5ConfigMd5(store.userId())
    }
}
