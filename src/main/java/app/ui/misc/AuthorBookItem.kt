package app.ui.misc

/**
 * The paged list that ScrollListener's type 0 serves: a [gallery.LoadMoreFragment], which loads
 * its next page when scrolled to the end.
 */
typealias AuthorBookItem = gallery.LoadMoreFragment
