/*
 * Lazily resolves the AdDelegateFragment for an owner, which is either an
 * InterstitialAdMobActivity or an AdBaseFragment. value first checks the fragment field without
 * locking. Under the lock it either reuses a delegate stored under TAG in the owner's fragment
 * manager, or builds and adds one. Once fragment is set, later reads return it without locking.
 */
package group.deny.ad.admob

import androidx.fragment.app.Fragment
import com.google.android.gms.measurement.internal.y_2
import group.deny.ad.interstitial.AdBaseFragment
import group.deny.ad.interstitial.InterstitialAdMobActivity

/**
 * Because the delegate stays in the manager under this tag, a new LazyFragment for the same owner
 * finds and reuses it instead of adding a second one.
 */
private const val TAG = "AdDelegateFragment"

class LazyFragment<T> private constructor(
    val owner: Any,
    val initializer: () -> ArrayList<T>
) : Lazy<AdDelegateFragment> {

    /**
     * Read outside the lock as the fast path, and written only inside it.
     */
    var fragment: AdDelegateFragment? = null

    /**
     * Set only when a delegate is found by tag after fragment was already non-null.
     */
    @Volatile
    var cachedFragment: AdDelegateFragment? = null

    constructor(activity: InterstitialAdMobActivity, initializer: () -> ArrayList<T>) : this(activity as Any, initializer)

    constructor(fragment: AdBaseFragment<*>, initializer: () -> ArrayList<T>) : this(fragment as Any, initializer)

    override fun isInitialized(): Boolean = TODO()

    override val value: AdDelegateFragment
        get() {
            var result = fragment
            if (result == null) {
                synchronized(this) {
                    result = cachedFragment
                    // An activity hosts the delegate in its own manager, a fragment in its child manager
                    val fm = if (owner is InterstitialAdMobActivity) {
                        owner.supportFragmentManager
                    } else {
                        (owner as AdBaseFragment<*>).childFragmentManager
                    }
                    // The first call reuses a delegate already under TAG, or else builds one from
                    // initializer() and commits it under TAG.
                    if (fragment == null) {
                        val existing = fm.findFragmentByTag(TAG)
                        if (existing is AdDelegateFragment) {
                            fragment = existing
                        } else {
                            // commit() only schedules the transaction, so the field is set first
                            // and the next call does not add a second delegate.
                            fragment = y_2.h(initializer())
                            val transaction = fm.beginTransaction()
                            transaction.add(fragment!!, TAG)
                            transaction.commit()
                        }
                        result = fragment!!
                    } else if (result == null) {
                        val found = fm.findFragmentByTag(TAG)
                        if (found is AdDelegateFragment) {
                            cachedFragment = found
                            result = cachedFragment!!
                        } else {
                            val transaction = fm.beginTransaction()
                            transaction.add(fragment!!, TAG)
                            transaction.commit()
                            result = fragment!!
                        }
                    }
                }
            }
            // Every path that reaches this line has assigned a non-null result.
            return result!!
        }
}
