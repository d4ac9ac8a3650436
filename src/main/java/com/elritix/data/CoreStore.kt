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
    val userId: Int
        get() = userInfo?.userId ?: 0
    var syncCount = 0
    var token: String? = null

    var balanceRefreshing = false
    val disposables = io.reactivex.disposables.a_2()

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
        disposables.d(ExceptionTransform.registerExpired(tokenExpiredAction(this)), disposable)

        // The "refresh_balance" key is the one notifyBalanceRefresh invalidates to trigger a new
        // balance request.
        val balanceRequests = RxStore.createFlowable("refresh_balance", balanceRefreshProvider(this))
        val balanceUpdates = io.reactivex.internal.operators.flowable.o0_2(
            balanceRequests,
            RxFunctionAdapter(26, balanceRefreshMapper),
            2
        )
        val unit = TimeUnit.SECONDS
        val scheduler = bg.f.b
        // Both arguments are checked before a1_2 is built, so a missing unit or scheduler fails
        // here with these messages. The unit is seconds.
        io.reactivex.internal.functions.b_2.b(unit, "unit is null")
        io.reactivex.internal.functions.b_2.b(scheduler, "scheduler is null")
        val timedUpdates = a1_2(balanceUpdates, unit, scheduler)
        disposables.b(BalanceTransformer(this).transform(timedUpdates).f())

        val vipInfo = RxStore.createFlowable("user_detail_vip_info", vipInfoProvider(this))
        disposables.b(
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

}
