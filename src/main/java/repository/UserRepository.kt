package repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import model.PrefersItem
import java.io.File

/**
 * The signed-in user: profile, balance, discounts, messages, feedback and preferences.
 * Implemented by com.elritix.data.UserDataRepository; results whose form the data layer's mappers
 * set are typed by the implementation.
 */
interface UserRepository {

    fun rxUser(): Flowable<*>

    fun refreshUserDiscountInfo(): Completable

    fun updateUserBalance(): Completable

    /** The sign-in sites bound to the user. */
    fun bindAccount(): Single<out Any>

    fun postFeed(content: String, book: Int, chapter: Int, system: String, imgs: ArrayList<ByteArray>): Single<*>

    fun uploadAvatar(file: File): Completable

    /** The signed-in user's discount, again each time it changes. */
    fun getUserDiscountInfo(): Flowable<*>

    fun getUserInfo(): Single<*>

    fun newMessageList(id: Int, page: Int): Single<*>

    fun batchDeleteMessageList(arr: IntArray): Single<*>

    fun getFeedDetailList(id: Int): Single<*>

    fun saveUserPrefers(select: ArrayList<PrefersItem>, type: Int): Single<*>

    fun welfareCheckIn(integer: Int?): Single<*>

    fun getUserFeedList(page: Int): Single<*>

    fun getUserDiscountDetailInfo(channel: String): Single<*>

    fun getUserDiscountReduction(): Single<*>

    fun getUserBadge(): Single<*>

    fun listUserHistory(): Flowable<*>

    /** Claims the reward of the welfare task [id] (an Int). */
    fun addBenefit(id: Any): Single<out Any>

    /** Reports the welfare task [id] (an Int) as done, so its reward can be claimed. */
    fun addReadyTask(id: Any): Single<out Any>
}
