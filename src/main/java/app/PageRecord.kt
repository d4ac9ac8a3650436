package app

/**
 * Pairs a page name with an untyped parameter map.
 */
class PageRecord(val page: String, val params: Map<*, *>)
