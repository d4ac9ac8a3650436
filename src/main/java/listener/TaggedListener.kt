package listener

import app.paging.LoadMoreAdapter

/**
 * Told by a [app.paging.LoadState] when load-more is switched on or off or a load fails, and
 * brings the extra row of [adapter] up to date. tag only tells instances apart.
 */
class TaggedListener(val adapter: LoadMoreAdapter, val tag: Int) {

    /**
     * [wasEnabled] is the setting before the change. A footer shown while loading was enabled
     * stays pending until refreshFooter takes it away.
     */
    fun notifyChanged(wasEnabled: Boolean, enabled: Boolean) {
        adapter.footerPending = wasEnabled && !enabled
        LoadMoreAdapter.refreshFooter(adapter)
    }

    fun notifyLoadFailed(failed: Boolean) {
        adapter.loadFailed = failed
        LoadMoreAdapter.refreshFooter(adapter)
    }
}
