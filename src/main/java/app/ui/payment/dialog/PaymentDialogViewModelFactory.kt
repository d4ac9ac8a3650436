/*
 * Builds PaymentDialogViewModel for ViewModelProvider, passing every value given to the factory to
 * the constructor unchanged.
 */
package app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.PaymentClient

class PaymentDialogViewModelFactory(
    val paymentClients: Map<String, PaymentClient>,
    val userId: String?,
    val platforms: List<String>,
    val skuId: String,
    val quantity: Int,
    val price: String,
    val currencyCode: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel::class.java returns
        // a PaymentDialogViewModel too; any unrelated class reaches the exception.
        if (modelClass.isAssignableFrom(PaymentDialogViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PaymentDialogViewModel(
                paymentClients = paymentClients,
                userId = userId,
                platforms = platforms,
                skuId = skuId,
                quantity = quantity,
                price = price,
                currencyCode = currencyCode
            ) as T
        }
        throw IllegalArgumentException("No such ViewModel.")
    }
}
