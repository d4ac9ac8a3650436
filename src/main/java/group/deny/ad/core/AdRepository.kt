package group.deny.ad.core

import group.deny.ad.core.network.AdsConfigsData
import group.deny.ad.core.network.H5ConfigsData
import io.reactivex.Flowable
import io.reactivex.Single
import model.AdConfig
import model.RewardInfo

/**
 * The ad module's data: ad and H5 page configs (fetched, stored and observed), ad rewards and
 * when the configs were last fetched. Implemented by [AdsDataRepository]; results whose form the
 * module's mappers set are typed by the implementation.
 */
interface AdRepository {

    fun getRewardByAd(type: Int, spot: Int): Single<out RewardInfo>

    /** The stored ads as the placements of the ad pages. */
    fun observeAdConfigs(): Flowable<List<AdConfig>>

    /** Counts one show of [page]'s ad: its shows left go down by one; an unlimited ad stays so. */
    fun decrementAdConfigShowNum(page: String)

    /** When the ad configs were last fetched (elapsed realtime), 0 after a failed fetch. */
    fun getAdsConfigUpdateTime(): Long

    fun fetchAdsConfig(): Single<AdsConfigsData>

    fun getAllConfigFlow(): Flowable<*>

    fun getH5ResourceConfig(): Single<H5ConfigsData>

    fun getH5PageConfigFlow(): Flowable<*>

    fun getH5ConfigMd5(): String

    companion object {
        /** The key the fetched ad list is pushed under. */
        const val KEY_ADS_CONFIG = "ads_config"

        /** The key the fetched intelligent-management (CTR level) config is pushed under. */
        const val KEY_AI_CONFIG = "ai_config"
    }
}
