package model

/**
 * One page of the user's payment orders, in the server's order, with [page] telling how many
 * pages there are in all.
 */
data class PaymentLogList(val items: List<PaymentOrder>, val page: PageInfo)

/** The paging of a list: [pages] is the number of pages. */
data class PageInfo(val pages: Int)
