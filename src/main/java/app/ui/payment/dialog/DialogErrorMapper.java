/*
 * Turns a stream Throwable into a result according to mode. Modes 0 and 1 delegate to helpers on
 * the payment dialog view model's completeOrderAction observer class. Any other mode builds a
 * ComponentResource in an error state with a null value.
 */
package app.ui.payment.dialog;

import com.google.common.base.l_2;

import resource.ComponentResource;
import resource.ErrorState;

import functions.Consumer2;

public final class DialogErrorMapper implements Consumer2 {
    public final int mode;

    public DialogErrorMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                return PaymentDialogViewModel$completeOrderAction$disposable$1.d(th);
            case 1:
                return PaymentDialogViewModel$completeOrderAction$disposable$1.b(th);
            default:
                // The code and description passed to ErrorState both come from the throwable
                // through helper calls.
                int errorCode = l_2.d(th, "it", th);
                String errorDesc = l_2.p("desc", th);
                return new ComponentResource(new ErrorState(errorCode, errorDesc), null);
        }
    }
}
