/*
 * Fetches the discount product on each attach call and sends the outcome to one of two subjects. A
 * ShelfBookResult goes to infoSubject, and a failure's parsed desc text goes to messageSubject.
 * Subscribers, such as DiscountProductFragment, read these subjects instead of the request itself.
 */
package app.ui.discount

import com.google.common.base.l_2
import com.elritix.common.transform.RxHelper
import com.elritix.data.PurchaseDataRepository
import app.ui.DisposableOwner
import app.ui.common.Function1Adapter
import g7.parseError
import app.bookstore.model.ShelfBookResult
import io.reactivex.internal.operators.single.d_2
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f

class DiscountProductViewModel(
    val repository: PurchaseDataRepository
) : DisposableOwner(0) {

    val infoSubject: c_2<ShelfBookResult> = c_2.create()
    val messageSubject: f<String> = f.create()

    // Loads the discount product and publishes it, or the error description on failure.
    fun attach() {
        val withInfo = d_2(
            repository.discountProduct,
            Function1Adapter(10) { info: ShelfBookResult -> infoSubject.onNext(info) },
            1
        )
        val disposable = d_2(
            withInfo,
            Function1Adapter(11) { t: Throwable -> messageSubject.onNext(t.parseError().desc) },
            0
        ).f()

        // Registered with the owner; DiscountProductFragment calls dispose() on this view model in
        // onDetach.
        addDisposable(disposable)
    }

}
