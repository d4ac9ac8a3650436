/*
 * Failure event carrying the error's numeric code and display message.
 */
package app.ui.discount.user

data class Error(val code: Int, val message: String) : UserEvent()
