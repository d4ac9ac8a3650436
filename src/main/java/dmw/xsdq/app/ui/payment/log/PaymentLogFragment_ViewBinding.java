/*
 * Fills PaymentLogFragment's list and status-layout fields from the given view, passing for each
 * the view id, a field description and the expected class.
 */
package dmw.xsdq.app.ui.payment.log;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evbetor.app.widget.NewStatusLayout;

import dmw.xsdq.app.R;

import i2.b.c;

public class PaymentLogFragment_ViewBinding implements Unbinder {
    public PaymentLogFragment_ViewBinding(PaymentLogFragment paymentLogFragment, View view) {
        paymentLogFragment.mRecyclerView = c.a(c.b(view, R.id.payment_list, "field 'mRecyclerView'"), R.id.payment_list, "field 'mRecyclerView'", RecyclerView.class);
        paymentLogFragment.mStatusLayout = c.a(c.b(view, R.id.payment_status, "field 'mStatusLayout'"), R.id.payment_status, "field 'mStatusLayout'", NewStatusLayout.class);
    }
}
