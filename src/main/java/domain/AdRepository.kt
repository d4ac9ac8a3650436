package domain

import io.reactivex.Flowable
import io.reactivex.Single
import model.AdConfig
import model.AdReward

/**
 * The app's ad data as the ads view model reads it: the stored ad configs, the reward of a watched
 * ad, and counting one show of a page's ad.
 */
interface AdRepository {

    fun getAdConfigs(): Flowable<List<AdConfig>>

    fun getRewardByAd(position: Int, status: Int): Single<AdReward>

    fun decrementShowNum(page: String)
}
