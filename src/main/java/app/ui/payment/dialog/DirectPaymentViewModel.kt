package app.ui.payment.dialog

import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import model.PurchaseProduct
import resource.ComponentResource
import resource.ErrorState

/**
 * The product of the direct payment sheet: [skuId] as the server describes it on [channel].
 * [fetchProductList] asks for it again; each answer goes to [productSubject], a
 * ComponentResource holding the PurchaseProduct or the error.
 */
class DirectPaymentViewModel(val skuId: String, val channel: String = "googleplay") {

    val disposables = io.reactivex.disposables.CompositeDisposable()

    /** The request under way, disposed before a retry starts another. */
    var requestDisposable: Disposable? = null

    val productSubject = io.reactivex.subjects.c_2.create<ComponentResource<PurchaseProduct>>()

    private val repository = RepositoryProvider.providePurchaseRepository()

    fun fetchProductList() {
        val request = repository.fetchProductInfo(skuId, channel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { productSubject.onNext(ComponentResource(it as PurchaseProduct)) },
                { productSubject.onNext(ComponentResource(ErrorState(0, it.message ?: ""), null)) }
            )
        requestDisposable = request
        disposables.add(request)
    }

    /** Ends the request; the sheet calls it when it goes. */
    fun clear() {
        disposables.clear()
        requestDisposable = null
    }
}
