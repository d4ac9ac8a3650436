/*
 * Pairs a reward string with a premium name as immutable data.
 */
package app.bookstore.model

data class DailyRewards(
    val reward: String,
    val premiumName: String
)
