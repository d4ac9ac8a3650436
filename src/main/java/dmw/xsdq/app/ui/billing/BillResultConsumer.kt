package dmw.xsdq.app.ui.billing

import android.content.Intent
import broadcast.BroadcastHelper
import core.shared.base.util.ViewUtils
import io.reactivex.functions.Consumer
import model.PaymentResult
import resource.ComponentResource
import resource.SuccessState

/**
 * Tells the app about each purchase [fragment] completed on the server: the web page that asked
 * for the product is answered ("H5_PURCHASE_SUCCESS" with its sku) and the screens that show what
 * the user owns reload ("PAY_RESULT"). A purchase the server did not complete shows the purchase
 * error.
 */
class BillResultConsumer(private val fragment: SingleBillDelegateFragment) :
    Consumer<ComponentResource<PaymentResult>> {

    override fun accept(resource: ComponentResource<PaymentResult>) {
        val context = fragment.context ?: return
        val result = resource.data
        if (resource.state == SuccessState && result != null) {
            val broadcasts = BroadcastHelper.getInstance(context)
            broadcasts.sendBroadcast(
                Intent("elritix.intent.action.H5_PURCHASE_SUCCESS").putExtra("sku", result.sku)
            )
            broadcasts.sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
        } else {
            ViewUtils.showMessage(context, context.getString(dmw.xsdq.app.R.string.dialog_title_error_purchase))
        }
    }
}
