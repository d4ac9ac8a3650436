package app

import me.PageDetail

/**
 * Pairs a page name with the dialog details fetched for it, keyed by action.
 */
class PageRecord(val page: String, val params: Map<String, PageDetail>)
