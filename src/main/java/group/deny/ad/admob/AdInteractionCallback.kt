package group.deny.ad.admob

/**
 * What an [AdDelegateFragment] tells its listeners: load states (of rewarded ads, of one page, of
 * banners and native ads), the configs once loaded, and when a page's ad is shown, clicked or
 * closed.
 */
interface AdInteractionCallback {

    fun onLoadingStateChanged(loadingState: LoadingState)

    fun onPageLoadingStateChanged(page: String, loadingState: LoadingState)

    fun onConfigsLoaded(configs: Map<String, AdConfig>)

    fun onGlobalLoadingStateChanged(loadingState: LoadingState)

    fun onAdClosed(page: String)

    fun onAdShown(page: String)

    fun onAdClicked(page: String)
}
