package page

/** A page of chapter text, as the page view names it. */
typealias ContentPageItem = textlayout.TextPage
