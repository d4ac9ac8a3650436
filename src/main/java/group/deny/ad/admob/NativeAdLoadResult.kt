package group.deny.ad.admob

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A loaded native ad as [AdDelegateFragment.getAd] hands it out, for the page to lay out.
 */
data class NativeAdLoadResult(val data: NativeAd)
