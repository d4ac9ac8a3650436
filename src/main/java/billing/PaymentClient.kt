package billing

import io.reactivex.Observable

/**
 * The app's side of one store (Google Play, Huawei): the payment pages and MainViewModel talk to a
 * store only through this class, keyed by its channel code.
 */
abstract class PaymentClient {

    /** The channel code this client pays through, as the server names it ("googleplay"). */
    abstract fun channel(): String

    /**
     * Connects to the store. Emits true once the store is ready, false when it can't be reached
     * (no store on the device, billing unavailable): the app then shows nothing as paid.
     */
    abstract fun connect(): Observable<Boolean>

    /** Looks for purchases the store still holds (bought but not yet consumed) and reports them. */
    abstract fun restore()

    /** Consumes a purchase the server has completed, so it can be bought again. */
    abstract fun consumePurchase(sku: String, purchaseToken: String)
}
