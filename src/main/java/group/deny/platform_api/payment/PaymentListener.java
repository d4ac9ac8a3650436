/*
 * Declares four callbacks: a list of products, a payment result, a payment error, and a list of
 * restored purchases with a boolean.
 */
package group.deny.platform_api.payment;

import java.util.List;

import billing.PaymentError;
import billing.PaymentResult;

public interface PaymentListener {
    void onProductsLoaded(List list);

    void onPaymentResult(PaymentResult result);

    void onPaymentError(PaymentError error);

    void onPurchasesRestored(List list, boolean z);
}
