package group.deny.ad.core.database

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import group.deny.ad.core.AdsConfigModel
import group.deny.ad.core.AdsPreferences
import group.deny.ad.core.toModel
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * The ad module's own store: the ads and H5 pages of each user, kept as JSON in the module's
 * preferences file. Saving replaces the ads of the user [currentUserId] gives; the flows emit at
 * once and again after every save.
 */
class AdsDatabase(
    context: Context,
    private val preferences: AdsPreferences,
    private val currentUserId: () -> Int
) {

    private val store = context.getSharedPreferences("ads_database", Context.MODE_PRIVATE)

    private val moshi = Moshi.Builder().build()

    private val adsAdapter: JsonAdapter<List<AdEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdEntity::class.java))

    private val h5Adapter: JsonAdapter<List<H5ConfigEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, H5ConfigEntity::class.java))

    private val changes = PublishProcessor.create<String>()

    /** Replaces the stored ads of the current user with [ads]. */
    @Synchronized
    fun saveAds(ads: List<AdEntity>) {
        val key = adsKey(currentUserId())
        store.edit().putString(key, adsAdapter.toJson(ads)).apply()
        changes.onNext(key)
    }

    /** Counts one show of [userId]'s ads of [page]: shows left go down by one, -1 (no limit) stays. */
    @Synchronized
    fun decrementShowNum(userId: Int, page: String) {
        val key = adsKey(userId)
        val ads = readAds(userId).map {
            if (it.page == page && it.showNum > 0) it.copy(showNum = it.showNum - 1) else it
        }
        store.edit().putString(key, adsAdapter.toJson(ads)).apply()
        changes.onNext(key)
    }

    /** The stored ads of the user [userId] gives when each query runs, with the current CTR level. */
    fun getAllAdsConfig(userId: () -> Int): Flowable<List<AdsConfigModel>> {
        return changes.filter { it.startsWith(ADS) }
            .startWith(ADS)
            .map {
                val ctrLevel = preferences.getInt("ads_config_ctr_level", 0)
                readAds(userId()).map { it.toModel(ctrLevel) }
            }
    }

    /** Replaces the stored H5 pages of the current user with [configs]. */
    @Synchronized
    fun saveH5Config(configs: List<H5ConfigEntity>) {
        val key = h5Key(currentUserId())
        store.edit().putString(key, h5Adapter.toJson(configs)).apply()
        changes.onNext(key)
    }

    /** The stored H5 pages of [userId]. */
    fun getH5Config(userId: Int): Flowable<List<H5ConfigEntity>> {
        return changes.filter { it == h5Key(userId) }
            .startWith(h5Key(userId))
            .map { read(h5Adapter, it) }
    }

    private fun readAds(userId: Int): List<AdEntity> = read(adsAdapter, adsKey(userId))

    private fun <T> read(adapter: JsonAdapter<List<T>>, key: String): List<T> {
        val json = store.getString(key, null) ?: return emptyList()
        return try {
            adapter.fromJson(json) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun adsKey(userId: Int) = "$ADS:$userId"

    private fun h5Key(userId: Int) = "$H5:$userId"

    private companion object {
        const val ADS = "ads"
        const val H5 = "h5"
    }
}
