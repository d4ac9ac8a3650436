/*
 * Reacts to an owner's lifecycle: once added as an observer, the lifecycle library calls the
 * annotated handlers on ON_CREATE and ON_DESTROY.
 */
package group.deny.rxplaybilling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class BillingLifecycle : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun create() {
    throw NullPointerException()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun destroy() {
    throw NullPointerException()
  }
}
