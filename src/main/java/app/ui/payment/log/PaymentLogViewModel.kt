package app.ui.payment.log

import com.elritix.data.AccountDataRepository
import app.R
import app.ui.DisposableOwner
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class PaymentLogViewModel(val repository: AccountDataRepository) : DisposableOwner() {

    val errorSubject = PublishSubject.create<Int>()
    val resultSubject = PublishSubject.create<List<app.ui.payment.log.PaymentLogItem>>()
    val stateSubject = BehaviorSubject.create<LoadingState>()


    fun requestPaymentList(page: Int) {
        repository.paymentList(page)
            .map { paymentLogList ->
                var currentDate: String? = null
                // Expects items grouped by date. A header is added whenever the date differs from
                // the previous item's date, so dates A, A, B give header A, item, item, header B,
                // item. A date that comes back later gets a second header.
                val newItems = paymentLogList.items.fold(mutableListOf<app.ui.payment.log.PaymentLogItem>()) { acc, item ->
                    val date = getPaymentDate(item.createTime)

                    if (date != currentDate) {
                        acc.apply {
                            add(PaymentLogHeaderItem(date = date.replace("-", MONTH_SEPARATOR) + DateUtil.DateConst.DATE))
                            add(PaymentLogItem(item))
                        }
                        currentDate = date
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
                },
                {
                    stateSubject.onNext(LoadingState.Idle)
                    errorSubject.onNext(R.string.error_retry_hint)
                }
            )
            .let { addDisposable(it) }
    }
}
