/*
 * Groups an untyped data list under a name, title and id.
 */
package app.bookstore.model

data class RecentCollect(
    val name: String,
    val title: String,
    val data: ArrayList<Any>,
    val id: Int
)
