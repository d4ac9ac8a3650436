/*
 * Declares the contract that each payment platform client implements: readiness, connection,
 * purchase launch, consumption, product queries and activity results. It is also a lifecycle
 * observer whose callbacks default to empty bodies, so subclasses override only the ones they
 * need.
 */
package group.deny.platform_api.payment

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.g_2 as DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import billing.ProductQueryResult
import io.reactivex.Observable

abstract class IPaymentClient : DefaultLifecycleObserver {
  /**
   * Final, so no subclass can attach work to this callback.
   */
  final override fun b(owner: LifecycleOwner) {}

  override fun c(owner: LifecycleOwner) {}

  /**
   * Also final and empty, like b above.
   */
  final override fun e(owner: LifecycleOwner) {}

  override fun f(owner: LifecycleOwner) {}

  override fun g(owner: LifecycleOwner) {}

  override fun h(owner: LifecycleOwner) {}

  abstract fun observeReady(): Observable<Boolean>

  abstract fun connect()

  abstract fun release()

  abstract fun consume(purchaseToken: String, skuId: String)

  abstract fun getPlatformName(): String

  abstract fun launchPurchase(
    fragment: Fragment?,
    skuId: String,
    price: Int,
    orderId: String,
  )

  /**
   * Callers that omit type get 0; ids may be null, and the implementation decides what that means.
   */
  abstract fun queryProducts(type: Int = 0, ids: ArrayList<*>?): ProductQueryResult

  abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
