package group.deny.ad.admob

import adconfig.AdConfig
import android.content.Context
import group.deny.ad.core.AdsConfigModel
import group.deny.ad.manager.AdmobManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The AdMob side of [AdmobManager]: hands the app context to the shared [AdManager], which loads
 * every ad with it, and feeds it the stored ad configs of the ad repository as they change.
 */
class AdmobAdManager {

    private val disposables = CompositeDisposable()

    fun initialize(context: Context) {
        val adManager = AdManager.instance
        adManager.context = context.applicationContext ?: context
        val observer = AdConfigsChangeObserver(adManager)
        disposables.add(
            AdmobManager.adsRepository.getAllConfigFlow()
                .map { configs -> configs.map { it.toAdConfig() } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ observer(it) }, { it.printStackTrace() })
        )
    }

    private fun AdsConfigModel.toAdConfig() = AdConfig(
        pageName = page,
        adUnitId = adUnitId,
        adType = adType,
        intervalSeconds = interval,
        weight = weight,
        showNum = showNum,
        rewardType = rewardType,
        rewardAmount = rewardAmount
    )
}
