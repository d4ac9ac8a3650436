/*
 * Marks purchases as restored on the Google billing client's purchase helper. The client must be a
 * GoogleIabClient, or the cast throws.
 */
package app.ui

import billing.PaymentClient
import group.deny.platform_google.payment.GoogleIabClient

internal class RestoreBillsSubscriber(private val client: PaymentClient) : (Boolean) -> Unit {
    override fun invoke(restored: Boolean) {
        (client as GoogleIabClient).purchaseHelper.notifyRestored(true)
    }
}
