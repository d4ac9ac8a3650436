/*
 * Wraps the network calls for benefits, coupons, sign-in lists and activity operations into Rx
 * streams, each passing errors through ExceptionTransform and mapping responses to domain objects.
 * Calls that change the account (claiming benefits, using a coupon, redeeming a code) call
 * coreStore.refreshUserInfo after a successful response and before mapping. Operations for a
 * single id go through an RxStore flowable keyed by that id. Coupon lists are filtered by status
 * on the client, one page at a time.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.request.WelfareReceiveModel
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class BenefitsDataRepository(val coreStore: CoreStore) : HomeRepository {

    /** The core store, as its helpers reach it. */
    val dataProvider: CoreStore
        get() = coreStore

    /** How long cached quick entries are served before they are loaded again: 5 minutes. */
    val cacheTtl = TimeUnit.MINUTES.toMillis(5L)

    /**
     * The key embeds the id, so each id gets its own key; the body builds a helper with this
     * repository and the id and invokes it.
     */
    fun requestActOperation(id: Int) =
        RxStore.createFlowable("act_operation:$id") {
            BenefitsDataRepositoryRequestActOperation1(this, id)()
        }

    /**
     * The user info refresh runs only on a successful network response, and it runs before the
     * error transform and the domain mapping.
     */
    fun requestBenefits(ids: ArrayList<Int>) =
        coreStore.network.receiveBenefits(WelfareReceiveModel(ids.toList()))
            .doOnSuccess { coreStore.refreshUserInfo() }
            .compose(ExceptionTransform.transformSingle())
            .map { it.toDomain() }

    /**
     * Same as the list overload, with the one id wrapped in a single-element list.
     */
    fun requestBenefits(id: Int) =
        coreStore.network.receiveBenefits(WelfareReceiveModel(arrayListOf(id).toList()))
            .doOnSuccess { coreStore.refreshUserInfo() }
            .compose(ExceptionTransform.transformSingle())
            .map { it.toDomain() }

    override fun getActOperation(id: Int) = requestActOperation(id)

    override fun listBenefitsNew() =
        coreStore.network.listBenefitsNew()
            .compose(ExceptionTransform.transformSingle())
            .map { it.toDomain() }

    override fun listSign() =
        coreStore.network.listSign()
            .compose(ExceptionTransform.transformSingle())
            .map { it.toDomain() }

    fun finishBenefits(id: Int) =
        coreStore.network.finishBenefits(id)
            .map { it.toDomain() }
            .compose(ExceptionTransform.transformSingle())

    /**
     * Paging goes by offset or by the nextId cursor; either may be null and is passed to the
     * network as given.
     */
    fun requestBenefitsCardList(
        limit: Int,
        offset: Int?,
        nextId: Int?
    ) =
        coreStore.network.getBenefitsCardList(limit, offset, nextId)
            .compose(ExceptionTransform.transformSingle())
            .map { it.toDomain() }


    fun requestSplashActOperation() =
        coreStore.network.getActOperationList(17)
            .compose(ExceptionTransform.transformSingle())
            .map { it.toDomain() }

    /**
     * Continues the activity list from the nextId cursor; the caller cannot change the fixed
     * second argument.
     */
    fun requestActOperationAll(nextId: String) =
        coreStore.network.getActOperationAll(nextId, 10)
            .compose(ExceptionTransform.transformSingle())
            .map { it.toDomain() }

    /** One page of the activity center from [nextId], as [requestActOperationAll]. */
    fun listActs(nextId: String) = requestActOperationAll(nextId)

    /** The user's coupons that can still be used (status 0), one page from [offset]. */
    fun getValidCoupons(offset: Int?) = requestCoupons(offset) { it.status == 1 || it.status == 2 }

    /** The user's coupons already used or expired, one page from [offset]. */
    fun getInvalidCoupons(offset: Int?) = requestCoupons(offset) { it.status > 2 }

    /**
     * Asks for 15 cards from offset with no nextId and drops those failing keep before mapping.
     * Because filtering happens after paging, a page can hold fewer than 15 items, or none, while
     * later pages still have matches.
     */
    private fun requestCoupons(offset: Int?, keep: (BenefitsCardModel) -> Boolean): Single<Any> =
        coreStore.network.getBenefitsCardList(15, offset, null)
            .compose(ExceptionTransform.transformSingle())
            .map<Any> { page -> page.copy(data = page.data.filter(keep)).toDomain() }

    /**
     * Using a coupon changes the account, so user info is reloaded on success.
     */
    fun useCoupon(couponId: Int) =
        coreStore.network.useCoupon(couponId)
            .doOnSuccess { coreStore.refreshUserInfo() }
            .compose(ExceptionTransform.transformSingle())
            .map { it.toDomain() }

    /** Redeems the reward code [code]; what it grants changes the account, so user info is reloaded. */
    fun exchangeRewardCode(code: String) =
        coreStore.network.exchangeRewardCode(code)
            .doOnSuccess { coreStore.refreshUserInfo() }
            .compose(ExceptionTransform.transformSingle())
            .map { it.toDomain() }
}
