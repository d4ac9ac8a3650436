/*
 * Wraps one untyped ArrayList<Any>, so callers must cast its elements themselves.
 */
package book.model

data class PlaceholderList(
    val list: ArrayList<Any>,
)
