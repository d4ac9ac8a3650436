/*
 * Shows the delegate's ad for the page key taken from the intent. The activity registers itself as
 * a listener in onCreate and requests the ad in onStart. It finishes itself only when the
 * "plug_screen" ad closes, and its other callbacks do nothing.
 */
package group.deny.ad.interstitial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import group.deny.ad.admob.AdConfig
import group.deny.ad.admob.AdDelegateFragment
import group.deny.ad.admob.AdInteractionCallback
import group.deny.ad.admob.LazyFragment
import group.deny.ad.admob.LoadingState

class InterstitialAdMobActivity : AppCompatActivity(),
    AdInteractionCallback {

    /**
     * pageKey is set in onCreate before the delegate is first touched there, so the lambda sees
     * the intent's key.
     */
    val adsDelegateFragment: AdDelegateFragment by LazyFragment(this) { arrayListOf(pageKey) }

    private var pageKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            pageKey = it.getStringExtra("ad_page_key") ?: ""
        }
        adsDelegateFragment.addListener(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so showAd is called each time, not only
        // on first launch.
        adsDelegateFragment.showAd(pageKey)
    }

    override fun onLoadingStateChanged(loadingState: LoadingState) {

    }

    override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {
    }

    override fun onConfigsLoaded(configs: Map<String, AdConfig>) {

    }

    override fun onGlobalLoadingStateChanged(loadingState: LoadingState) {

    }

    override fun onAdClosed(page: String) {
        // Only a closed "plug_screen" ad ends the activity. Closes for any other page leave it
        // open.
        if(page == "plug_screen"){
            finish()
        }

    }

    override fun onAdShown(page: String) {

    }

    override fun onAdClicked(page: String) {

    }
}
