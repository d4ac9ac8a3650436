package group.deny.ad.manager

import android.content.Context
import android.text.format.DateUtils
import com.google.android.gms.ads.MobileAds
import app.EvbetorApp
import entity.UserEntity
import group.deny.ad.admob.AdmobAdManager
import group.deny.ad.admob.FunctionAdapter
import group.deny.ad.core.AdsDataRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.f

/**
 * admob管理器
 */
internal object AdmobManager {

    /**
     * Must be assigned before notifyDayChanged runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsRepository: AdsDataRepository

    /**
     * Created on first access, so the first registerContext call builds it.
     */
    private val adManager by lazy { AdmobAdManager() }

    private val dayChangeSubject: f<Boolean> = f()

    /** The signed-in user as the core store reports it; the repository provider feeds it. */
    val eventSubject: f<UserEntity> = f()

    /**
     * Subscribed once, when the object is first accessed.
     */
    init {
        dayChangeSubject.map(FunctionAdapter(17, { _: Boolean -> })).subscribe()
        // Each user the core store reports (the guest at start, then whoever signs in) gets the
        // ads config from the server; its stored ads then reach the ad managers.
        eventSubject.map { it.id }.distinctUntilChanged().subscribe {
            adsRepository.fetchAdsConfig().subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
        }
    }

    @JvmStatic
    fun notifyDayChanged() {
        val adsUpdateTime = adsRepository.getAdsConfigUpdateTime()
        if (DateUtils.isToday(adsUpdateTime)) {
            System.currentTimeMillis()
        }
        // Emitted on every call, whether or not the ads config was updated today.
        dayChangeSubject.onNext(true)
    }

    fun registerContext(context: EvbetorApp) {
        // 初始化 AdMob SDK
        MobileAds.initialize(context)
        adManager.initialize(context)
        contextSubject.doOnNext(FunctionAdapter(18, { _: Context -> })).subscribe()
    }

    private val contextSubject: f<Context> = f()

}
