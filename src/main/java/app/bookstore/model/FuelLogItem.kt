/*
 * Holds one log row of an Int date, Int premium and status text.
 */
package app.bookstore.model

data class FuelLogItem(
    val date: Int,
    val premium: Int,
    val status: String
)
