/*
 * Binds the payment activity's toolbar field from a root view and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as that root. Unbind nulls the stored
 * target first, so a second call does nothing.
 */
package dmw.xsdq.app.ui.payment.log;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    public PaymentActivity_ViewBinding(PaymentActivity paymentActivity) {
        this(paymentActivity, paymentActivity.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(PaymentActivity paymentActivity, View view) {
        this.target = paymentActivity;
        paymentActivity.mToolbar = c.a(c.b(view, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PaymentActivity paymentActivity = this.target;
        if (paymentActivity != null) {
            this.target = null;
            paymentActivity.mToolbar = null;
        }
    }
}
