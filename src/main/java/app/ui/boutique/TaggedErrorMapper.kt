package app.ui.boutique

/**
 * The error mapper of the boutique requests, under the name their call sites use: the same class
 * as [BoutiqueErrorHandler], whose mode tells the call site.
 */
typealias TaggedErrorMapper = BoutiqueErrorHandler
