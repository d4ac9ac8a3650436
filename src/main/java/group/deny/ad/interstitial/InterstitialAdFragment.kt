/*
 * Shows a native ad for one page key as a full-screen view. The key is read from the arguments in
 * onAttach, before the base onCreate uses getPageKeys for the delegate. onViewCreated asks the
 * delegate for the ad, and only a NativeAdLoadResult fills the ad views. With any other result,
 * only the back button is wired. The bound NativeAd is owned here and destroyed with the view.
 */
package group.deny.ad.interstitial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import cf.InterstitialAdBinding
import com.google.android.gms.ads.nativead.NativeAd
import group.deny.ad.admob.AdConfig
import group.deny.ad.admob.LoadingState
import group.deny.ad.admob.NativeAdLoadResult

class InterstitialAdFragment : AdBaseFragment<InterstitialAdBinding>() {

    private var pageKey: String = ""
    private var nativeAd: NativeAd? = null

    override fun getPageKeys(): ArrayList<String> {
        return arrayListOf(pageKey)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Two fallbacks: the getString default covers a missing key, and the elvis covers null
        // arguments.
        pageKey = arguments?.getString("ad_page_key", "") ?: ""
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): InterstitialAdBinding {
        return InterstitialAdBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        // The ad goes with the view that showed it. Nulling it keeps a later view from touching a
        // destroyed ad.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ad = adsDelegateFragment.getAd(pageKey, true)
        binding!!.apply {
            // The when has no else, so other result types leave the layout unbound.
            when (ad) {
                is NativeAdLoadResult -> {
                    nativeAd = ad.data
                    // The asset views are assigned before setNativeAd below, so the ad view
                    // registers them with this ad.
                    adView.callToActionView = btnConfirm
                    adView.bodyView = body
                    adView.iconView = ivIcon
                    adView.mediaView = mediaView
                    adView.headlineView = tvTitle
                    nativeAd?.let { na ->
                        val icon = na.icon
                        // With no icon asset, the icon slot is hidden instead of left empty.
                        if (icon != null) {
                            adView.iconView?.let {
                                it.visibility = View.VISIBLE
                                (it as AppCompatImageView).setImageDrawable(icon.drawable)
                            }
                        } else {
                            adView.iconView?.visibility = View.GONE
                        }
                        // The media view only gets content when the ad provides some.
                        na.mediaContent?.let {
                            mediaView.mediaContent = it
                        }
                        btnConfirm.text = na.callToAction
                        tvTitle.text = na.headline
                        val s = na.body
                        // A null or empty body, for example "", hides the view. Any other text is
                        // shown.
                        if (!s.isNullOrEmpty()) {
                            body.text = na.body
                            body.visibility = View.VISIBLE
                        } else {
                            body.visibility = View.GONE
                        }
                        adView.setNativeAd(na)
                        adView.advertiserView?.isEnabled = false
                        adView.iconView?.isEnabled = false
                    }
                }
            }
            btnBack.setOnClickListener {
                // Finishes the host activity. If the fragment is detached, activity is null and
                // nothing happens.
                activity?.finish()
            }
        }

    }

    /**
     * These overrides are empty, so none of these events change the screen.
     */
    override fun onAdClosed(page: String) {
    }

    override fun onConfigsLoaded(configs: Map<String, AdConfig>) {
    }

    override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {
    }

    override fun onAdClicked(page: String) {
    }

}
