/*
 * Deletes one stored sku row, matched by skuId and channel, from the owner's skuDao. Type 0
 * expects a PaymentViewModel owner and any other type a PaymentDialogViewModel; a mismatched owner
 * throws ClassCastException.
 */
package app.ui.payment

import androidx.lifecycle.ViewModel
import app.ui.payment.dialog.PaymentDialogViewModel
import functions.VoidAction

class PurchaseRunnable(val owner: ViewModel,val skuId:String,val channel:String,val type: Int):VoidAction{
    override fun run() {
        when(type){
            0-> (owner as PaymentViewModel).paymentRepository.coreStore.skuDao.delete(skuId,channel)
            else-> (owner as PaymentDialogViewModel).paymentRepository.coreStore.skuDao.delete(skuId,channel)

        }
    }

}
