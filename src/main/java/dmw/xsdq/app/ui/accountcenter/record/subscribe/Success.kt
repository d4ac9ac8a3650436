package dmw.xsdq.app.ui.accountcenter.record.subscribe

/**
 * Holds the first page of rows, which replaces the adapter's data.
 */
data class Success(val data: List<Any>) : SubscribeState()
