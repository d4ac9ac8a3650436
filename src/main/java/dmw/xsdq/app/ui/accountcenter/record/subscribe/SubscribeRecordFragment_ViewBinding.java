/*
 * Fills the fragment's mRecyclerView and mStatusLayout from the views with ids payment_list and
 * payment_status in its inflated layout. Each lookup goes through findRequiredView and castView,
 * so a missing id or a view of the wrong class stops binding with an error. unbind does nothing.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.NewStatusLayout;

import dmw.xsdq.app.R;

public class SubscribeRecordFragment_ViewBinding implements Unbinder {

    public SubscribeRecordFragment_ViewBinding(SubscribeRecordFragment target, View source) {
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.payment_list, "field 'mRecyclerView'"), R.id.payment_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mStatusLayout = Utils.castView(Utils.findRequiredView(source, R.id.payment_status, "field 'mStatusLayout'"), R.id.payment_status, "field 'mStatusLayout'", NewStatusLayout.class);
    }

    @Override
    public void unbind() {
    }
}
