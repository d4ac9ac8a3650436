package of

/** The reader's page layout, as the page renderer names it. */
typealias PageLayout = pagelayout.PageLayout
