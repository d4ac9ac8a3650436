/*
 * Holds a nick paired with a site as plain immutable data.
 */
package app.bookstore.model

data class AccountList(
    val nick: String,
    val site: String
)
