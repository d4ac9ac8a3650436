/*
 * Declares the Retrofit GET endpoints for ad lists, ad rewards and ad and H5 configuration. Each
 * method returns an RxJava Single that carries the parsed model or an error.
 */
package group.deny.ad.core.network

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface ApiService {
    /**
     * Sends bookId as the book_id query parameter. The signed-out variant below takes no book.
     */
    @f_2("v1/ads.list_new")
    fun fetchAdsConfig(@t_2("book_id") bookId: Int): io.reactivex.Single<AdsConfigsModel>

    @f_2("v1/ads.unlogin_list_new")
    fun fetchAdsConfigUnLogin(): io.reactivex.Single<AdsConfigsModel>

    @f_2("v1/ads.reward")
    fun getAdsReward(): io.reactivex.Single<AdsRewardModel>

    /**
     * Sends bookId as query parameter id, together with version_id.
     */
    @f_2("v1/ads.finish_new")
    fun getRewardByAd(@t_2("id") bookId: Int, @t_2("version_id") versionId: Int): io.reactivex.Single<AdRewardModel>

    @f_2("v1/ads.config")
    fun getAdsConfig(): io.reactivex.Single<AdsConfigModel>

    /** The signed-in user's ads (v1/ads.list_new), as [fetchAdsConfig]. */
    @f_2("v1/ads.list_new")
    fun getUserAdsConfigs(@t_2("book_id") bookId: Int): io.reactivex.Single<AdsConfigsModel>

    /** The ads of a signed-out user (v1/ads.unlogin_list_new), as [fetchAdsConfigUnLogin]. */
    @f_2("v1/ads.unlogin_list_new")
    fun getAdsConfigs(): io.reactivex.Single<AdsConfigsModel>

    @f_2("v1/ads.h5_configs")
    fun getH5Configs(): io.reactivex.Single<H5ConfigsModel>
}
