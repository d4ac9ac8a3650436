/*
 * Pairs an integer vipBook value with a valueName string; equality compares both.
 */
package book.model

data class IsVipBook(
    val vipBook: Int,
    val valueName: String,
)
