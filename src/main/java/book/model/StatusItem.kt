/*
 * Immutable pairing of a statusId with its statusName; equality compares both fields.
 */
package book.model

data class StatusItem(
    val statusId: Int,
    val statusName: String
)
