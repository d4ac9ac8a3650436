package group.deny.ad.core

import group.deny.ad.core.network.AdsConfigsData
import group.deny.ad.core.network.H5ConfigsData
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The ad module's data: ad and H5 page configs (fetched, stored and observed), ad rewards and
 * when the configs were last fetched. Implemented by [AdsDataRepository]; results whose form the
 * module's mappers set are typed by the implementation.
 */
interface AdRepository {

    fun getRewardByAd(type: Int, spot: Int): Single<*>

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
