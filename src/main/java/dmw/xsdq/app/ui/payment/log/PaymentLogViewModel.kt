/*
 * Loads payment logs for a currency type and reports them through three subjects. On success,
 * pageStateSubject gets EMPTY or COMPLETE and then logsSubject gets the list. On failure,
 * errorSubject gets the converted description and then pageStateSubject gets ERROR.
 */
package dmw.xsdq.app.ui.payment.log

import com.evbetor.app.common.config.PageState
import com.elritix.data.RecordRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import le.PaymentLog
import me.PaymentRepository
import pc.BaseViewModel
import ac.ErrorConverter

class PaymentLogViewModel(repository: RecordRepository) : BaseViewModel() {

    private val repository: PaymentRepository = repository
    val logsSubject = BehaviorSubject.create<List<PaymentLog>>()
    val pageStateSubject = BehaviorSubject.create<PageState>()
    /**
     * A PublishSubject does not replay, so an error message reaches only observers subscribed when
     * it is emitted.
     */
    val errorSubject = PublishSubject.create<String>()

    fun requestPaymentList(currencyType: Int) {
        addDisposable(
            repository.getPaymentList(currencyType)
                .doOnSuccess {
                    // This runs in doOnSuccess, ahead of the subscribe callback, so observers see
                    // the page state before the list.
                    if (it.isEmpty()) {
                        pageStateSubject.onNext(PageState.EMPTY)
                    } else {
                        pageStateSubject.onNext(PageState.COMPLETE)
                    }
                }
                .subscribe(
                    {
                        logsSubject.onNext(it)
                    },
                    {
                        errorSubject.onNext(ErrorConverter.convert(it).desc)
                        pageStateSubject.onNext(PageState.ERROR)
                    }
                )
        )
    }

}
