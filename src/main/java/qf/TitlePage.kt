package qf

/** The page before a chapter's text that shows the book cover (see page.CoverPageItem). */
typealias TitlePage = page.CoverPageItem
