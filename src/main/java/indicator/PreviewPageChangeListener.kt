package indicator

/**
 * [pager.PreviewPageChangeListener] under another package name.
 */
typealias PreviewPageChangeListener = pager.PreviewPageChangeListener
