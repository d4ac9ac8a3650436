/*
 * Holds the state of a chapter subscription screen for one book, exposing one subject per result:
 * available chapter ids, batch options, a combined subscribe detail, errors and discount info. The
 * function classes in this package read bookId, both repositories and availableIdsSubject, and
 * push results or resolved errors into these subjects.
 */
package dmw.xsdq.app.ui.subscribe

import base.BaseViewModel
import com.elritix.common.transform.CallbackWrapper
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.internal.functions.b_2 as Functions
import io.reactivex.internal.operators.flowable.h_2
import io.reactivex.subjects.PublishSubject
import model.BatchSubscribeOption
import model.UserDiscountInfo
import repository.BookRepository
import repository.UserRepository
import state.SubscribeDetail

class SubscribeViewModel(val bookId: Int, val pageSize:Int, val subscribeType: Int, bookDataRepository: BookDataRepository, userDataRepository: UserDataRepository) : BaseViewModel(1) {

    val bookRepository: BookRepository = bookDataRepository
    val userRepository: UserRepository = userDataRepository

    val availableIdsSubject = io.reactivex.subjects.a_2<List<Int>>()
    val batchCountSubject = io.reactivex.subjects.a_2<List<BatchSubscribeOption>>()
    val observerCountSubject = io.reactivex.subjects.a_2<SubscribeDetail>()
    val requestCountSubject = PublishSubject<Int>()
    /**
     * Carries a resolved error code paired with a description that may be null.
     */
    val errorSubject = PublishSubject<Pair<Int, String?>>()
    val chapterIdsSubject = PublishSubject<IntArray>()
    val discountInfoSubject = io.reactivex.subjects.a_2<UserDiscountInfo>()


    /**
     * The subscription is passed to addDisposable so it is released with the view model. Because
     * the time is whole seconds, 12,345,678 ms becomes 12,345, so an expireTime of 12,345 counts
     * as expired.
     */
    fun getUserDiscountInfo() {
        val userDiscountInfo = userRepository.getUserDiscountInfo()
        addDisposable(h_2(userDiscountInfo, CallbackWrapper(22) { info: UserDiscountInfo ->
            // Only publish a discount that is still active (expiry is in seconds)
            if (info.discount > 0 && (System.currentTimeMillis() / 1000) < info.expireTime) {
                discountInfoSubject.onNext(info)
            }
        }, Functions.d, Functions.c).g())
    }
}
