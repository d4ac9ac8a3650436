package page

import textlayout.PageItem

/** The book cover shown as the page before a chapter's first text page. */
class CoverPageItem : PageItem()
