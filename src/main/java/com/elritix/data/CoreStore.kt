package com.elritix.data

import com.google.firebase.crashlytics.internal.settings.c_2
import com.elritix.common.network.NetworkClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.DatabaseStore
import com.elritix.data.network.ApiClient
import com.elritix.data.transform.BalanceTransformer
import app.EvbetorApp
import io.reactivex.internal.operators.flowable.a1_2
import io.reactivex.internal.operators.flowable.r0_2
import io.reactivex.internal.operators.flowable.u0
import app.bookstore.model.UserInfo
import app.bookstore.model.VipInfo
import com.elritix.data.database.PaymentOrderDao
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.RecommendModel
import entity.UserEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.squareup.moshi.Types
import mapper.BookMapper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class CoreStore(context: EvbetorApp, apiClient: NetworkClient) {

    val settings =
        c_2(CacheClient(context))
    val database =
        DatabaseStore(c_2(context, 3))
    val network =
        ApiClient(
            apiClient
        )

    /**
     * The network facade under the other names callers reach it by.
     */
    val remote: ApiClient
        get() = network
    val api: ApiClient
        get() = network

    var userInfo: UserInfo? = null
    /**
     * This falls back to 0 whenever userInfo is null, so lookups by user id run with 0 until user
     * info arrives.
     */
    var userId: Int
        get() = userInfo?.userId ?: 0
        // Sets the id of the loaded userInfo to the one the server reported.
        set(value) {
            userInfo = userInfo?.copy(userId = value)
        }
    var syncCount = 0
    var token: String? = null

    /** The signed-in user's id, as [userId] (0 while signed out). */
    @JvmName("currentUserIdValue")
    fun getUserId(): Int = userId

    /** This store, under the name the reading-time saver reaches it by. */
    val store: CoreStore
        get() = this

    fun userId(): Int = userId

    fun currentUserId(): Int = userId

    /** Network results kept in memory for this process only. */
    val memory = Memory()

    /** The settings, under the other names repositories reach them by. */
    val cache: c_2
        get() = settings
    val localCache: c_2
        get() = settings

    @JvmName("settingsCache")
    fun getCache(): c_2 = settings

    @JvmName("networkRemote")
    fun getRemote(): ApiClient = network

    fun getLocal(): DatabaseStore = database

    /** The database store, under the name the push-register worker reaches it by. */
    val localSource: DatabaseStore
        get() = database

    /** The database store, under the name the reader's bookmark delete reaches it by. */
    val local: DatabaseStore
        @JvmName("localStore") get() = database

    /** The store itself, under the names some repositories reach its user calls by. */
    val setting: CoreStore
        get() = this
    val userSettings: CoreStore
        get() = this
    val settingManager: CoreStore
        get() = this
    val remoteAudit: CoreStore
        get() = this
    val cacheAPI: CoreStore
        get() = this
    val authDao: CoreStore
        get() = this
    val bookCache: CoreStore
        get() = this

    /** The database, as reached through [authDao]. */
    val storage: DatabaseStore
        get() = database

    /** The payment orders kept until the store confirms them. */
    val skuDao: PaymentOrderDao
        get() = database.appDatabase.paymentOrderDao()

    /** The events shared with the ad and H5 managers, as [sharedEvents]. */
    fun getSharedEvents() = sharedEvents()

    /**
     * Signs in with [auth]: stores its user with the token as the signed-in user, signed in by
     * [lastLoginType] (2 LINE, 3 Google, 4 Facebook, 5 WeChat, 6 e-mail, as the login history's
     * icons). The user observer then hands the token to the network and sets [userInfo].
     */
    fun saveAuth(auth: AuthModel, lastLoginType: Int = 0) {
        database.appDatabase.userDao().insert(BookMapper.toAuthEntity(auth, lastLoginType))
    }

    /** Stores a signed-in user built from a login result. */
    fun insertAuth(user: UserEntity) {
        database.appDatabase.userDao().insert(user)
    }

    /**
     * Loads the user's profile again in the background and writes its nick, avatar and e-mail
     * into the signed-in user; a failure changes nothing.
     */
    fun refreshUserInfo() {
        network.getUserInfo()
            .subscribeOn(Schedulers.io())
            .subscribe({ model ->
                val dao = database.appDatabase.userDao()
                dao.currentUser()?.let { user ->
                    dao.updateUser(user.copy(nick = model.nickName, avatar = model.avatar, email = model.email,
                        emailVerify = model.email.isNotEmpty()))
                }
            }, { it.printStackTrace() })
    }

    /** After a sign-in step, as [refreshUserInfo]. */
    fun processLogin() = refreshUserInfo()

    fun refreshUser() = refreshUserInfo()

    /** The store itself, as reached for the user's flags. */
    val preferences: CoreStore
        get() = this

    /** Marks the signed-in user as checked in today. */
    fun onCheckIn() {
        val dao = database.appDatabase.userDao()
        dao.currentUser()?.let { dao.updateUser(it.copy(checkIn = true)) }
    }

    /** After an account was bound: the profile is loaded again when [refresh] is set. */
    fun updateRemoteConfig(refresh: Boolean) {
        if (refresh) {
            refreshUserInfo()
        }
    }

    /** Writes [url] as the signed-in user's avatar. */
    fun updateAvatar(url: String) {
        val dao = database.appDatabase.userDao()
        dao.currentUser()?.let { dao.updateUser(it.copy(avatar = url)) }
    }

    /** Keeps the flag [key] of the signed-in user's badges (as [settings]' putBool). */
    fun setBoolean(key: String, value: Boolean) = settings.putBool(key, value)

    /** Writes [nick] into the signed-in user. */
    fun updateNick(nick: String) {
        val dao = database.appDatabase.userDao()
        dao.currentUser()?.let { dao.updateUser(it.copy(nick = nick)) }
    }


    /** Stores the reader's section, which the settings' k() returns. */
    fun setSection(section: Int) {
        settings.setSection(section)
    }

    /**
     * A chapter's answer changed the coins: its balance and coin are both the coins, without the
     * bonus coins, so the whole balance is loaded again.
     */
    fun saveBalance(userId: Int, balance: Int, coin: Int) = notifyBalanceRefresh()

    fun updateBalance(coin: Int, premium: Int, bonus: Int) {
        database.appDatabase.userDao().updateBalance(coin, premium)
    }

    /** Asks for the balance to be loaded again, as [notifyBalanceRefresh]. */
    fun refreshBalance() = notifyBalanceRefresh()

    /**
     * Reports [time] seconds read for [userId]; on success the reading moments kept for [date]
     * and before, of that user and of user 0, are dropped.
     */
    fun reportReadingTime(userId: Int, date: Int, time: Int): Single<ReadingReportModel> {
        val saver = ReportReadingTimeSaver(BookDataRepository(this), userId, date)
        return network.uploadReadTime(time).doOnSuccess { saver(it) }
    }

    /** Records the chapters of [bookId] the signed-in user has unlocked. */
    fun saveChapterIds(bookId: Int, chapterIds: List<Int>) {
        database.saveSubscribeIds(chapterIds.toIntArray(), userId, bookId)
    }

    /** The chapters of [bookId] the user reported, hidden on this device; null when none. */
    fun getShieldedChapterIds(bookId: Int): List<Int>? {
        val json = settings.i(shieldKey(bookId))
        if (json.isBlank()) return null
        val type = Types.newParameterizedType(List::class.java, Integer::class.java)
        return (settings.b as CacheClient).moshi().adapter<List<Int>>(type).fromJson(json)
    }

    fun saveShieldedChapterIds(bookId: Int, chapterIds: List<Int>) {
        val type = Types.newParameterizedType(List::class.java, Integer::class.java)
        settings.t(shieldKey(bookId), (settings.b as CacheClient).moshi().adapter<List<Int>>(type).toJson(chapterIds))
    }

    private fun shieldKey(bookId: Int) = "book_shield_list:$bookId"

    /** Tells the shelf's listeners that the signed-in user's shelf changed. */
    fun markShelfChanged() {
        RxStore.invalidate(SHELF_KEY)
    }

    /** Saves [value] as JSON under [key] in the settings. */
    fun save(key: String, value: Any) {
        val json = (settings.b as CacheClient).moshi().adapter(Any::class.java).toJson(value)
        settings.t(key, json)
    }

    /** [save], run when the returned Completable is subscribed to. */
    fun write(key: String, value: Any): Completable = Completable.fromAction { save(key, value) }

    var balanceRefreshing = false
    val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Subscriptions start as soon as the store is built, and each one is kept in disposables.
     */
    init {
        val userInfoFlowable = database.observeUserInfo()
        val tokenListener = RxFunctionAdapter(24, tokenDisposableAction(this))
        val emptyConsumer = io.reactivex.internal.functions.b_2.d
        val emptyAction = io.reactivex.internal.functions.b_2.c
        val tokenEvents = io.reactivex.internal.operators.flowable.r_2(
            userInfoFlowable,
            tokenListener,
            emptyConsumer,
            emptyAction
        )
        // Token handling and the expiry listener are registered together in one call.
        val disposable = io.reactivex.internal.operators.flowable.i0_2(tokenEvents).f()
        disposables.addAll(ExceptionTransform.registerExpired(tokenExpiredAction(this)), disposable)

        // The "refresh_balance" key is the one notifyBalanceRefresh invalidates to trigger a new
        // balance request.
        val balanceRequests = RxStore.createFlowable("refresh_balance", balanceRefreshProvider(this))
        val balanceUpdates = io.reactivex.internal.operators.flowable.o0_2(
            balanceRequests,
            RxFunctionAdapter(26, balanceRefreshMapper),
            2
        )
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.computation()
        // Both arguments are checked before a1_2 is built, so a missing unit or scheduler fails
        // here with these messages. The unit is seconds.
        io.reactivex.internal.functions.b_2.b(unit, "unit is null")
        io.reactivex.internal.functions.b_2.b(scheduler, "scheduler is null")
        val timedUpdates = a1_2(balanceUpdates, unit, scheduler)
        disposables.add(BalanceTransformer<Any>(this).transform(timedUpdates).f())

        val vipInfo = RxStore.createFlowable("user_detail_vip_info", vipInfoProvider(this))
        disposables.add(
            io.reactivex.internal.operators.flowable.r_2(
                vipInfo,
                RxFunctionAdapter(25, vipInfoAction(this)),
                emptyConsumer,
                emptyAction
            ).f()
        )
    }

    fun sharedEvents() = run {
        val events = database.getEvents()
        val bufferSize = sf.e_2.a
        io.reactivex.internal.functions.b_2.c(bufferSize, "bufferSize")
        AtomicReference<Any>()
        u0(r0_2(events, bufferSize))
    }


    /**
     * A refresh is requested only while a user is loaded; with userInfo null this does nothing.
     */
    fun notifyBalanceRefresh() {
        if (userInfo != null) {
            RxStore.invalidate("refresh_balance")
        }
    }

    /** Network results kept in memory: the last recommendations, splash, genres and topics. */
    class Memory {
        var recommend: RecommendModel? = null
        var splash: Any? = null
        val genre: MutableMap<Int, List<GenreModel>> = HashMap()
        var bookTopicList: List<Any>? = null
    }

    private companion object {
        const val SHELF_KEY = "book_shelf"
    }

}

// The subscriptions made when the store is built.

private fun tokenDisposableAction(store: CoreStore): (Any?) -> Any? {
    val action = UpTokenDisposable(store)
    return { action(it as UserEntity) }
}

private fun tokenExpiredAction(store: CoreStore): (Any) -> Unit = UpTokenExpired(store)

private fun balanceRefreshProvider(store: CoreStore): () -> Boolean = BalanceRefreshSubscriber(store)

/** Passes the "signed in" flag on to the balance request. */
private val balanceRefreshMapper: (Any?) -> Any? = { it }

/** The cached VIP details; none emits nothing. */
private fun vipInfoProvider(store: CoreStore): () -> Any {
    val provider = VipInfoProvider(store)
    return { provider() ?: RxStore.NO_VALUE }
}

private fun vipInfoAction(store: CoreStore): (Any?) -> Any? {
    val action = VipInfoConsumer(store)
    return { action(it as VipInfo) }
}

