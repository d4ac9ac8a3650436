package loadmore

/**
 * The observer that a load-more wrapper registers on the adapter it wraps: the one in app.paging.
 */
typealias LoadMoreDataObserver = app.paging.ActionReceiver
