/*
 * Event carrying the loaded discount card data after a successful request.
 */
package app.ui.discount.user

import app.bookstore.model.DiscountCardData

data class Success(val item: DiscountCardData) : UserEvent()
