package app.ui.bookdetail

/**
 * [TabNavigatorAdapter] under the name the reader uses (type 3 there).
 */
typealias IndicatorNavigatorAdapter = TabNavigatorAdapter
