/*
 * Fills ActCenterFragment's refresh layout, list and status layout from the inflated view, using
 * the same ids as its @BindView annotations. Each lookup goes through findRequiredView and
 * castView, so a missing id or a view of the wrong class stops binding with an error. unbind does
 * nothing, and the fields keep their views.
 */
package dmw.xsdq.app.ui.actcenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import dmw.xsdq.app.R;

public class ActCenterFragment_ViewBinding implements Unbinder {

    public ActCenterFragment_ViewBinding(ActCenterFragment target, View source) {
        // The description string passed with each lookup names the field, so a binding error
        // points at the member that could not be filled.
        target.mViewRefresh = Utils.castView(Utils.findRequiredView(source, R.id.act_center_list_refresh, "field 'mViewRefresh'"), R.id.act_center_list_refresh, "field 'mViewRefresh'", ScrollChildSwipeRefreshLayout.class);
        target.mViewList = Utils.castView(Utils.findRequiredView(source, R.id.act_center_list_view, "field 'mViewList'"), R.id.act_center_list_view, "field 'mViewList'", RecyclerView.class);
        target.mViewStatus = Utils.castView(Utils.findRequiredView(source, R.id.act_center_list_status, "field 'mViewStatus'"), R.id.act_center_list_status, "field 'mViewStatus'", NewStatusLayout.class);
    }

    @Override
    public void unbind() {
    }
}
