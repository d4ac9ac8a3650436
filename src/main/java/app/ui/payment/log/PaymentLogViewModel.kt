/*
 * Fetches one page of payment records, flattens it into a list with a date header before each run
 * of same-date records, and publishes the outcome through the subjects the screen observes. Both
 * the success and the failure path first set the loading state to Idle. stateSubject is a
 * BehaviorSubject, so a late observer still gets the last state. The subscription goes to
 * addDisposable so DisposableOwner can dispose of it.
 */
package app.ui.payment.log

import com.elritix.data.AccountDataRepository
import app.R
import app.ui.DisposableOwner
import com.evbetor.app.common.config.PageState
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class PaymentLogViewModel(val repository: AccountDataRepository) : DisposableOwner() {

    val errorSubject = PublishSubject.create<Int>()
    @JvmField val resultSubject = io.reactivex.subjects.c_2.create<List<app.ui.payment.log.PaymentLogItem>>()
    val stateSubject = BehaviorSubject.create<LoadingState>()

    /** The list page's state for the log screen: COMPLETE, EMPTY (no more orders) or ERROR. */
    @JvmField val pageStateSubject = io.reactivex.subjects.c_2<PageState>()

    /** Error messages for the log screen. */
    @JvmField val messageSubject = io.reactivex.subjects.f<String>()


    fun requestPaymentList(page: Int) {
        repository.paymentList(page)
            .map { paymentLogList ->
                var currentDate: String? = null
                // Only neighbouring records are compared: dates A, A, B give header A, item, item,
                // header B, item, while A, B, A give three headers.
                val newItems = paymentLogList.items.fold(mutableListOf<app.ui.payment.log.PaymentLogItem>()) { acc, item ->
                    val date = getPaymentDate(item.createTime)

                    if (date != currentDate) {
                        acc.apply {
                            add(PaymentLogHeaderItem(date = date.replace("-", MONTH_SEPARATOR) + DateUtil.DateConst.DATE))
                            add(PaymentLogItem(item))
                        }
                        currentDate = date
                        acc
                    } else {
                        acc.apply { add(PaymentLogItem(item)) }
                    }
                }

                (page to paymentLogList.page.pages) to newItems
            }
            .subscribe(
                { (result, newItems) ->
                    stateSubject.onNext(LoadingState.Idle)
                    resultSubject.onNext(newItems)
                    // EMPTY only when the fetched page had no records, since every record adds at
                    // least one entry.
                    pageStateSubject.onNext(if (newItems.isEmpty()) PageState.EMPTY else PageState.COMPLETE)
                },
                {
                    stateSubject.onNext(LoadingState.Idle)
                    // The screen gets a retry hint resource id here and the exception's own text
                    // on messageSubject.
                    errorSubject.onNext(R.string.error_retry_hint)
                    messageSubject.onNext(it.message ?: "")
                    pageStateSubject.onNext(PageState.ERROR)
                }
            )
            .let { addDisposable(it) }
    }
}
