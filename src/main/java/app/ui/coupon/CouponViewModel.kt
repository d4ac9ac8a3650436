/*
 * Loads one of two coupon lists from the benefits repository and pushes each result into
 * listSubject for observers. listType picks which list. loadList is the entry point: it calls
 * dispose() and then one of two request helpers. Each helper hands requestList a lambda, which is
 * invoked only inside requestList to build the source before the stages are chained.
 */
package app.ui.coupon

import com.google.common.base.l_2
import com.elritix.data.BenefitsDataRepository
import app.ResultMapper
import app.ui.DisposableOwner
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.i_2
import io.reactivex.subjects.c_2
import app.bookstore.model.BenefitsCard
import com.chad.library.adapter.base.entity.SectionEntity

class CouponViewModel(
    val benefitsRepository: BenefitsDataRepository,
    val listType: Int,
) : DisposableOwner(0) {

    val listSubject: c_2<Any> = l_2.l("create(...)")
    val messageSubject: c_2<String> = c_2.create()

    fun loadList() {
        dispose()
        // listType 1 selects the valid coupons; every other value, 0 included, falls through to
        // the invalid list.
        if (listType == 1) {
            requestValidList()
        } else {
            requestLoseList()
        }
    }

    private fun requestValidList() = requestList {
        benefitsRepository.getValidCoupons(null)
    }

    private fun requestLoseList() = requestList {
        benefitsRepository.getInvalidCoupons(null)
    }

    // Maps the result, falls back to a default on error and publishes it on success.
    fun requestList(single: () -> SingleSource<Any>) {
        // The kind-4 dispatcher's function returns its argument unchanged.
        val mapped = e_2(single(), CouponDispatcher(4) { c -> c }, 2)
        val recovered = i_2(mapped, ResultMapper(20), null)
        // Each value reaching this stage is pushed into listSubject.
        val disposable = d_2(recovered, CouponDispatcher(5) { listSubject.onNext(it) }, 1).f()

        // Kept with the owner; loadList calls dispose() before starting every new request.
        addDisposable(disposable)
    }

    /** A row of the coupon list: a section [header] ("0" in use, "1" unused) or one coupon. */
    class Record : SectionEntity<BenefitsCard> {
        /**
         * Passing true marks this row as a section header carrying only the header text.
         */
        constructor(header: String) : super(true, header)
        constructor(coupon: BenefitsCard) : super(coupon)
    }
}
