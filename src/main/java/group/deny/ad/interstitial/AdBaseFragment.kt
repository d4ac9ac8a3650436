/*
 * Base fragment for ad screens, built on a view binding that each subclass supplies through
 * inflateBinding. In onCreate it registers itself as a listener on the ad delegate, whose page
 * keys come from the subclass's getPageKeys. In onDestroyView it clears the disposables and drops
 * the binding. All ad callbacks are empty here. Three of them, plus onCreate and onCreateView, are
 * final, so subclasses can only react to page state, config, close and click events.
 */
package group.deny.ad.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import group.deny.ad.admob.AdConfig
import group.deny.ad.admob.AdDelegateFragment
import group.deny.ad.admob.AdInteractionCallback
import group.deny.ad.admob.LazyFragment
import group.deny.ad.admob.LoadingState
import io.reactivex.disposables.CompositeDisposable

abstract class AdBaseFragment<VB : ViewBinding> : Fragment(),
    AdInteractionCallback {
    private val disposables = CompositeDisposable()

    /**
     * Non-null only from onCreateView until onDestroyView, so reading it with !! outside that
     * window throws.
     */
    protected var binding: VB? = null

    /**
     * The key lambda calls the subclass's getPageKeys, so the state that method reads should be
     * set before onCreate first touches this delegate.
     */
    val adsDelegateFragment: AdDelegateFragment by LazyFragment(this) { getPageKeys() }

    abstract fun getPageKeys(): ArrayList<String>

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate is final, so no subclass can skip this registration.
        adsDelegateFragment.addListener(this)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The disposables are cleared on every view teardown, not only when the fragment is
        // destroyed, because they follow the view's lifetime.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    final override fun onLoadingStateChanged(loadingState: LoadingState) {
    }

    override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {
    }

    override fun onConfigsLoaded(configs: Map<String, AdConfig>) {
    }

    final override fun onGlobalLoadingStateChanged(loadingState: LoadingState) {
    }

    override fun onAdClosed(page: String) {}

    final override fun onAdShown(page: String) {}

    override fun onAdClicked(page: String) {}
}
