/*
 * Immutable option with an integer id, a code string and a name.
 */
package book.model

data class SortItem(
    val id: Int,
    val code: String,
    val name: String
)
