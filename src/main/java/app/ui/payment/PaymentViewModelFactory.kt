/*
 * Builds PaymentViewModel for ViewModelProvider, passing its three values straight through;
 * sourcePage becomes the view model's sourceTag.
 */
package app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing.PaymentClient

class PaymentViewModelFactory(
    val sourcePage: String?,
    val platforms: List<*>,
    val paymentClients: Map<String, PaymentClient>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that PaymentViewModel can be assigned to passes this check. Any other class
        // throws.
        if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PaymentViewModel(sourcePage, platforms, paymentClients) as T
        }
        throw IllegalArgumentException("No such ViewModel.")
    }
}
