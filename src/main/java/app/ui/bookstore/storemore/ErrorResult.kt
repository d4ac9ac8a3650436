/*
 * Failure state carrying a resolved error code and message, printed as Error(...).
 */
package app.ui.bookstore.storemore

data class ErrorResult(
    val code: Int,
    val message: String
) : StoreMoreBase() {
    override fun toString() = "Error(code=$code, message=$message)"
}
