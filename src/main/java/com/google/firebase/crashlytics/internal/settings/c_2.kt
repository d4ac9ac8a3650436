package com.google.firebase.crashlytics.internal.settings

import app.store.recommend.BookExposureListener
import android.view.View
import androidx.work.impl.model.e_2
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.squareup.moshi.Types
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import com.telrezo.app.analytics.ExposureEvent
import io.reactivex.functions.Consumer
import org.json.JSONObject

/**
 * The app's callback that the book lists, the ads delegate and the reader page view hold, told
 * apart by [tag]; [b] is the screen it was made for.
 *
 * - 9 (BookStoreFragment), 10 (BoutiqueFragment), 11 (SearchFragment, results), 12
 *   (SearchHintFragment, hot list) and 13
 *   (WelfareFragment): [b] with a view and its [ExposureEvent] registers the view for the
 *   "item_exposure" report of that page.
 * - 6 (AdsDelegateFragment): as a [Consumer] it receives the page whose ad is ready and refreshes
 *   that page's state.
 * - 20 (ReaderActivity): the page view reports page turns through [r] and chapter changes
 *   through [q].
 * - 3: holds the app context for the database store, as [b].
 *
 * Built on a key/value store instead ([com.elritix.data.CoreStore.settings]), it is the app's
 * settings: strings ([i], [t]), longs ([g], [s]), booleans ([j], [u]) and the reader's section
 * ([k], [setSection]), kept in the store [b].
 */
class c_2(@JvmField val b: Any, @JvmField val tag: Int) : Consumer<Any?>, BookExposureListener {

    /** The settings kept in [store]. */
    constructor(store: e_2) : this(store, -1)

    private val store: e_2
        get() = b as e_2

    /** The string under [key], "" when there is none. */
    fun i(key: String): String = store.getString(key)

    /** Stores [value] under [key]. */
    fun t(key: String, value: String) = store.putString(key, value)

    /** The long under [key], 0 when there is none. */
    fun g(key: String): Long = store.getLong(key)

    /** Stores [value] under [key]; the value comes first. */
    fun s(value: Long, key: String) = store.putLong(key, value)

    /** The boolean under [key], or [defaultValue]. */
    fun j(key: String, defaultValue: Boolean): Boolean = store.getBoolean(key, defaultValue)

    /** Stores [value] under [key]. */
    fun u(key: String, value: Boolean) = store.putBoolean(key, value)

    /** The reader's section stored by [setSection], 0 before one is stored. */
    fun k(): Int = store.d(0, SECTION_KEY)

    /** Stores the reader's section that [k] returns. */
    fun setSection(section: Int) = store.putInt(SECTION_KEY, section)

    /** The settings' backing store, under the names callers reach it by. */
    val client: CacheClient
        get() = b as CacheClient

    val cache: CacheClient
        get() = client

    val core: CacheClient
        get() = client

    fun getString(key: String): String = i(key)

    fun putString(key: String, value: String) = t(key, value)

    fun getLong(key: String): Long = g(key)

    fun putLong(value: Long, key: String) = s(value, key)

    fun putLong(key: String, value: Long) = s(value, key)

    fun getBool(key: String, defaultValue: Boolean): Boolean = j(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = j(key, defaultValue)

    fun putBool(key: String, value: Boolean) = u(key, value)

    fun putBoolean(key: String, value: Boolean) = u(key, value)

    /** The section, as [k], under the names some callers read it by. */
    fun getPageSize(): Int = k()

    fun userInfoCoin(): Int = k()

    fun userId(): Int = k()

    /** The language that prefixes most cache keys. */
    fun keyPrefix(): String = i("system:lang")

    /** The chapter catalog cached for [bookId] under "book:<id>:catalog", or null. */
    fun e(bookId: Int): List<SimpleChapterModel>? = readList("book:$bookId:catalog", SimpleChapterModel::class.java)

    /** Caches the chapter catalog of [bookId], as [e] reads it. */
    fun saveCatalog(bookId: Int, chapters: List<SimpleChapterModel>) =
        t("book:$bookId:catalog", writeList(SimpleChapterModel::class.java, chapters))

    /** The VIP owner details cached under [key], or null. */
    fun getUserVipOwner(key: String): UserVipOwnerModel? {
        val json = i(key)
        return if (json.isBlank()) null else client.moshi().adapter(UserVipOwnerModel::class.java).fromJson(json)
    }

    /**
     * Stores [model] as JSON under "<lang>:act_operation:<popPosition>_<userId>", and [time] under
     * "<lang>:act_operation_time:<popPosition>_<userId>".
     */
    fun saveActOperation(time: Long, userId: Int, popPosition: Int, model: ActOperationListModel) {
        val lang = keyPrefix()
        s(time, "$lang:act_operation_time:${popPosition}_$userId")
        t("$lang:act_operation:${popPosition}_$userId", client.moshi().adapter(ActOperationListModel::class.java).toJson(model))
    }

    /**
     * The store recommendations of [section] that NewTypeStoreRecommendSaveAction saved for
     * [userId], with their save time (0 when none).
     */
    fun getNewTypeStoreRecommendCache(section: Int, userId: String): Pair<Long, List<StoreRecommendModel>?> {
        val lang = keyPrefix()
        val list = readList("$lang:store_recommend_new_type${section}_$userId", StoreRecommendModel::class.java)
            ?: return 0L to null
        return g("$lang:store_recommend_new_type_time${section}_$userId") to list
    }

    fun saveNewTypeStoreRecommend(section: Int, userId: String, list: List<StoreRecommendModel>) {
        val lang = keyPrefix()
        s(System.currentTimeMillis(), "$lang:store_recommend_new_type_time${section}_$userId")
        t("$lang:store_recommend_new_type${section}_$userId", writeList(StoreRecommendModel::class.java, list))
    }

    /**
     * The banners of [section] and [channelId] that StoreBannerSaveAction saved for [userId], with
     * their save time (0 when none).
     */
    fun getStoreBannerCache(section: Int, userId: String, channelId: Int): Pair<Long, List<BannerModel>?> {
        val lang = keyPrefix()
        val list = readList("$lang:store_banner${section}_${userId}_$channelId", BannerModel::class.java)
            ?: return 0L to null
        return g("$lang:store_banner_time${section}_${userId}_$channelId") to list
    }

    fun saveStoreBanner(section: Int, userId: String, channelId: Int, list: List<BannerModel>) {
        val lang = keyPrefix()
        s(System.currentTimeMillis(), "$lang:store_banner_time${section}_${userId}_$channelId")
        t("$lang:store_banner${section}_${userId}_$channelId", writeList(BannerModel::class.java, list))
    }

    /**
     * Caches [chapter] as JSON in the chapter store of [bookId], under its chapter id: the key that
     * ChapterDetailCallable reads and the cached-chapter ids are taken from.
     */
    fun cacheChapterDetail(bookId: Int, chapter: ChapterDetailModel) {
        CacheClient.getChapterMmkv(bookId)
            .encode(chapter.id.toString(), client.moshi().adapter(ChapterDetailModel::class.java).toJson(chapter))
    }

    private fun <T> readList(key: String, type: Class<T>): List<T>? {
        val json = i(key)
        if (json.isBlank()) return null
        return client.moshi().adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).fromJson(json)
    }

    private fun <T> writeList(type: Class<T>, list: List<T>): String =
        client.moshi().adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).toJson(list)

    /** Registers [view], showing the book of [event], for the exposure report of the owner's page. */
    fun b(view: View, event: ExposureEvent) {
        when (tag) {
            9 -> trackExposure(view, event, (b as NamedPage).getPageName())
            10 -> trackExposure(view, event, "boutique")
            11 -> trackExposure(view, event, "search_result")
            12 -> trackExposure(view, event, "search_explore")
            13 -> trackExposure(view, event, (b as NamedPage).getPageName())
        }
    }

    /** As a book list's exposure listener, every bound book view is registered through [b]. */
    override fun onCoverExposed(view: View, event: ExposureEvent) = b(view, event)

    override fun onItemExposed(view: View, event: ExposureEvent) = b(view, event)

    /** Tag 6: [t] is the page whose ad became ready. */
    override fun accept(t: Any?) {
        if (tag == 6) {
            (b as AdPageOwner).refreshPageState(t as String)
        }
    }

    /**
     * Tag 20: the page at [pageIndex] of [pageCount] pages is shown. The reader's page slider
     * follows it; it counts from 0 to the last page index. [progress] is the page's reading
     * position and is not used here.
     */
    fun r(pageIndex: Int, pageCount: Int, progress: Any?) {
        if (tag == 20) {
            (b as ReaderOwner).onPageShown(pageIndex, pageCount)
        }
    }

    /** [r] under the name the page slider uses. */
    fun reportProgress(pageIndex: Int, pageCount: Int, progress: Any?) = r(pageIndex, pageCount, progress)

    /** Tag 20: the chapter [chapterId] became the current one; it is recorded and reported. */
    fun q(chapterId: Int) {
        if (tag == 20) {
            (b as ReaderOwner).onChapterShown(chapterId)
        }
    }

    /** Tags 9 and 13's owners (the page fragments): the page name that exposures report. */
    interface NamedPage {
        fun getPageName(): String
    }

    /** Tag 6's owner (AdsDelegateFragment): told that the ad of a page became ready. */
    interface AdPageOwner {
        fun refreshPageState(page: String)
    }

    /** Tag 20's owner (ReaderActivity): told which page of how many, and which chapter, shows. */
    interface ReaderOwner {
        fun onPageShown(pageIndex: Int, pageCount: Int)

        fun onChapterShown(chapterId: Int)
    }

    companion object {
        private const val SECTION_KEY = "section"

        /**
         * Registers [view] for the Sensors "item_exposure" event with the same properties as the
         * "item_click" report: the book's place in its group and in the page, the recommend id,
         * the page and the book. The identifier keeps one registration per page, book and place.
         */
        @JvmStatic
        fun trackExposure(view: View, event: ExposureEvent, page: String) {
            val properties = JSONObject().apply {
                put("index_in_group", event.index)
                put("index_in_page", event.rank)
                event.recommendId?.let { put("recommend_id", it) }
                put("page", page)
                put("book_id", event.bookId)
            }
            SensorsDataAPI.sharedInstance().addExposureView(
                view,
                SAExposureData("item_exposure", properties, "$page:${event.bookId}:${event.index}")
            )
            app.work.WorkScheduler.enqueueBookEvent("BookExposeWorker", event.bookId, page)
        }
    }
}
