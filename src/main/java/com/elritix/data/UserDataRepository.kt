/*
 * Implements UserRepository on top of coreStore's network client, user database, settings and
 * caches. Most methods take a network Single and pass it through an ExceptionTransform. They apply
 * side effects in doOnSuccess, such as writing the cache, database, settings or store fields. They
 * then map the response to model entities or drop it with ignoreElement. The "user_discount_info"
 * RxStore key ties refreshUserDiscountInfo to getUserDiscountInfo: the first invalidates it, the
 * second reads through it. Several public methods only forward to others.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.database.AppDatabase
import com.elritix.data.network.request.PrefersItemModel
import com.elritix.data.network.request.PrefersModel
import io.reactivex.Completable
import io.reactivex.Single
import model.PrefersItem
import repository.UserRepository
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class UserDataRepository(
    val coreStore: CoreStore
) : UserRepository {
    /** The store behind this repository, as the account center's badge observer reaches it. */
    val dataSource: CoreStore
        get() = coreStore

    /**
     * Five minutes in milliseconds, 300000.
     */
    private val cacheTimeout = TimeUnit.MINUTES.toMillis(5)
    private val noDelay = TimeUnit.SECONDS.toMillis(0)

    override fun rxUser() =
        coreStore.databaseUser.getRxUser()
            .map { it.toRxUserModel() }

    /**
     * A user id of zero or below completes at once, with no request. For user 42 the cache key is
     * "discount_info:user:42".
     */
    override fun refreshUserDiscountInfo(): Completable {
        return if (coreStore.getUserId() <= 0) {
            Completable.complete()
        } else {
            val key = "discount_info:user:${coreStore.getUserId()}"

            coreStore.network.getDiscountInfo()
                .compose(ExceptionTransform.singleToSingle())
                .doOnSuccess { coreStore.cacheAPI.save(key, it) }
                .doOnSuccess { RxStore.invalidate("user_discount_info") } // the saved one shows
                .map { it.toDiscountModel() }
                .ignoreElement()
        }
    }


    /**
     * Writes both balance figures to the user database on success. Callers only see completion or
     * error.
     */
    override fun updateUserBalance(): Completable {
        return coreStore.network.getBalance()
            .compose(ExceptionTransform.singleToSingle())
            .doOnSuccess { coreStore.databaseUser.updateBalance(it.balance, it.freeBalance) }
            .ignoreElement()
    }

    /**
     * The remote config refresh runs only on success. It runs before each account is reduced to
     * its site and nick.
     */
    override fun bindAccount(): io.reactivex.Single<app.bookstore.model.BindAccountList> {
        return coreStore.network.bindAccount()
            .compose(ExceptionTransform.singleToSingle())
            .doOnSuccess { coreStore.remoteAudit.updateRemoteConfig(true) }
            .map { model ->
                app.bookstore.model.BindAccountList(model.accounts.map { le.BindAccounts(it.site, it.nick) })
            }
    }

    /**
     * The transform comes after the map, so errors thrown while mapping are also handled by
     * singleToAlt.
     */
    override fun postFeed(
        content: String,
        book: Int,
        chapter: Int,
        system: String,
        imgs: ArrayList<ByteArray>
    ) = coreStore.network.postFeed(content, book, chapter, system, imgs)
        .map { it.toEntity() }
        .compose(ExceptionTransform.singleToAlt())

    /**
     * The avatar URL goes to settings as soon as the response arrives, ahead of the exception
     * transform.
     */
    override fun uploadAvatar(file: File): Completable {
        return coreStore.network.uploadAvatar(file)
            .doOnSuccess { coreStore.settingManager.updateAvatar(it.url) }
            .compose(ExceptionTransform.userSingleToSingle())
            .ignoreElement()
    }

    /**
     * Sends the new nickname; the signed-in user's stored nick changes only when the server
     * accepts it, and the stored user's observers then see the new name.
     */
    fun updateNickname(nick: String): Completable {
        return coreStore.network.updateNick(nick)
            .compose(ExceptionTransform.userSingleToSingle())
            .doOnSuccess { coreStore.updateNick(nick) }
            .ignoreElement()
    }

    /** Claims the welfare task's reward, as the welfare page's repository does. */
    override fun addBenefit(id: Any): Single<out Any> = BenefitsDataRepository(coreStore).requestBenefits(id as Int)

    /** Reports the welfare task as done, as the welfare page's repository does. */
    override fun addReadyTask(id: Any): Single<out Any> = BenefitsDataRepository(coreStore).finishBenefits(id as Int)

    /** Same as [updateNickname]. */
    fun updateUserNick(nick: String) = updateNickname(nick)

    /**
     * Loads the discount list from the user database under the key that refreshUserDiscountInfo
     * invalidates.
     */
    override fun getUserDiscountInfo() =
        RxStore.get("user_discount_info") { coreStore.databaseUser.getUserDiscountList() }

    /** The signed-in user's discount, as [getUserDiscountInfo]. */
    fun getDiscountInfo() = getUserDiscountInfo()

    /** The signed-in user, as [rxUser]. */
    fun observeUser() = rxUser()

    /** The signed-in user, as [rxUser]. */
    fun observeUserInfo() = rxUser()

    /**
     * The store's userId takes the returned id before the response is transformed and mapped.
     */
    override fun getUserInfo() =
        coreStore.network.getUserInfo()
            .doOnSuccess { coreStore.userId = it.id }
            .compose(ExceptionTransform.userSingleToSingle())
            .map { it.toEntity() }

    /**
     * Sends the id and page followed by the fixed values 15 and 1.
     */
    override fun newMessageList(id: Int, page: Int) =
        coreStore.network
            .getMessageList(
                id,
                page,
                15,
                1
            ).compose(ExceptionTransform.singleToSingle())
            .map { it.toEntity() }

    override fun batchDeleteMessageList(arr: IntArray) =
        coreStore.network.batchDeleteMessageList(arr)
            .compose(ExceptionTransform.singleToSingle())
            .map { it.toEntity() }


    override fun getFeedDetailList(id: Int) =
        coreStore.network.getFeedDetailList(id)
            .map { it.map { model -> app.bookstore.model.FeedBackItem(model.toEntity()) } }
            .compose(ExceptionTransform.singleToAlt())

    /**
     * Wraps the selection with a fixed first value of 1 and the given type. Each item becomes a
     * tagValue and tagType pair, and an empty selection sends an empty list.
     */
    override fun saveUserPrefers(select: ArrayList<PrefersItem>, type: Int) =
        coreStore.network.saveUserPrefers(
            PrefersModel(
                1,
                type,
                select.map { PrefersItemModel(it.tagValue, it.tagType) })
        ).compose(ExceptionTransform.singleToSingle())
            .map { it.toEntity() }

    /**
     * A null argument falls back to the current user id from settings. processLogin runs on the
     * cache after success and before the mapping.
     */
    override fun welfareCheckIn(integer: Int?) =
        coreStore.network
            .welfareSign(
                integer ?: coreStore.userSettings.currentUserId(),
                0
            )
            .compose(ExceptionTransform.singleToSingle())
            .doOnSuccess { coreStore.cacheAPI.processLogin() }
            .map { it.toDialogRecommendModel() }

    /**
     * Each feed item is mapped before singleToAlt handles errors, and 15 is passed as a fixed
     * second value.
     */
    override fun getUserFeedList(page: Int) =
        coreStore.network.getUserFeedList(page, 15)
            .map { it.map { model -> model.toEntity() } }
            .compose(ExceptionTransform.singleToAlt())

    /**
     * Always uses the current user id from settings, together with the channel given.
     */
    override fun getUserDiscountDetailInfo(channel: String) =
        coreStore.network.getDiscountDetailInfo(
            coreStore.userSettings.currentUserId(),
            channel
        ).map { it.toEntity() }
            .compose(ExceptionTransform.singleToAlt())

    /**
     * No ExceptionTransform is applied here, so errors reach the caller as the network call raises
     * them.
     */
    override fun getUserDiscountReduction() =
        coreStore.network.getUserDiscountReduction().map { it.toEntity() }

    /**
     * Like the reduction call, errors are not passed through an ExceptionTransform.
     */
    override fun getUserBadge() =
        coreStore.network.getUserBadge().map { it.toEntity() }

    /**
     * Reads every row of the database's user table and maps each to a user model, with no network
     * call.
     */
    override fun listUserHistory() =
        (coreStore.databaseUser.provider.database as AppDatabase).user().findAll()
            .map { it.map { it2 -> it2.toUserModel() } }


}
